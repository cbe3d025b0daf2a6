/*
 * Shows a fixed help page with a toolbar title and a refresh layout whose pull gesture is turned
 * off; it loads no data and starts from an intent with no extras.
 */
package com.norletor.haowujiayi.view.wxgroup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.BaseActivity;
import com.norletor.haowujiayi.view.ToolbarNormal;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HowFindEwmActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    public static Intent newIntent(Context context) {
        return new Intent(context, HowFindEwmActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds toolbar and refresh after super.onCreate, so initView and initToolbar need them
        // bound before they touch either.
        ButterKnife.bind(this);
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.activity_how_find_ewm;
    }

    @Override
    protected void initView() {
        // Pull-to-refresh is off because nothing here reloads, and initData is empty.
        refresh.setEnableRefresh(false);
    }

    @Override
    protected void initToolbar() {
        toolbar.setTitle("如何找群二维码");
    }

    @Override
    protected void initData() {

    }
}
