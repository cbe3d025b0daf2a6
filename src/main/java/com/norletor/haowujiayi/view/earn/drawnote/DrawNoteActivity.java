/*
 * Opens the withdraw records screen, creates DrawNotePresenterImpl in initData and asks it for the
 * total. The presenter calls back getShopId, which reads the app-wide shop id from HWJYApp, and
 * showTotal, which writes the formatted money and the withdrawal count into the layout. onDestroy
 * detaches the presenter before calling the superclass.
 */
package com.norletor.haowujiayi.view.earn.drawnote;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.BaseActivity;
import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.core.util.MoneyFormatter;
import com.norletor.haowujiayi.entities.response.DrawNoteTotalEntity;
import com.norletor.haowujiayi.presenter.drawnote.DrawNotePresenter;
import com.norletor.haowujiayi.presenter.drawnote.DrawNotePresenterImpl;
import com.norletor.haowujiayi.view.ToolbarNormal;

/**
 * 提现记录: how much the shop has withdrawn in all, and in how many withdrawals.
 */
public class DrawNoteActivity extends BaseActivity implements DrawNoteView {
    private DrawNotePresenter presenter;

    public static Intent createIntent(Context context) {
        return new Intent(context, DrawNoteActivity.class);
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.earn_draw_note_activity;
    }

    @Override
    protected void initToolbar() {
        ((ToolbarNormal) findViewById(R.id.toolbar)).setTitle(R.string.draw_note_title);
    }

    @Override
    protected void initData() {
        presenter = new DrawNotePresenterImpl(this);
        // loadTotal runs only after the presenter has been given this view, which is where it gets
        // the shop id.
        presenter.loadTotal();
    }

    @Override
    public String getShopId() {
        return HWJYApp.getInstance().getShopId();
    }

    @Override
    public void showTotal(DrawNoteTotalEntity entity) {
        ((TextView) findViewById(R.id.tv_money)).setText(MoneyFormatter.formatYuan(entity.getTotalMoney()));
        ((TextView) findViewById(R.id.tv_count)).setText(getString(R.string.draw_note_count, entity.getTotal()));
    }

    @Override
    protected void onDestroy() {
        // The presenter is still null if the screen is destroyed before initData has run.
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }
}
