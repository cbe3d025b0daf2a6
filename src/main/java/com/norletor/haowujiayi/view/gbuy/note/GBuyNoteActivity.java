/*
 * Shows the list of group-buy notes in a pull-to-refresh list. initData creates the presenter and
 * starts an automatic refresh, and each refresh asks the presenter to load notes. The presenter
 * answers through showNotes, showMessage, onRetry or onLoadFinished, and each of these stops the
 * refresh indicator. Data reaches the adapter only when the list is non-empty; otherwise the empty
 * layout is shown with a callback that refreshes again. The presenter is detached when the
 * activity is destroyed.
 */
package com.norletor.haowujiayi.view.gbuy.note;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.BaseActivity;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.presenter.gbuy.note.NoteContract;
import com.norletor.haowujiayi.presenter.gbuy.note.NotePresenter;
import com.norletor.haowujiayi.entities.response.GBuyNoteEntity;
import com.norletor.haowujiayi.view.EmptyLayout;
import com.norletor.haowujiayi.view.ToolbarNormal;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 群团—团记录 页
 */
public class GBuyNoteActivity extends BaseActivity implements GBuyNoteView {

    @BindView(R.id.toolbar) ToolbarNormal toolbar;
    @BindView(R.id.rv_gbuy_note) RecyclerView rvGbuyNote;
    @BindView(R.id.refresh) SmartRefreshLayout refresh;
    @BindView(R.id.view_empty) EmptyLayout viewEmpty;
    private GBuyNoteAdapter adapter;
    private NoteContract presenter;

    public static Intent newIntent(Context context) {
        return new Intent(context, GBuyNoteActivity.class);
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.activity_gbuy_note;
    }

    @Override
    protected void initView() {
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(false);
        // The listener dereferences presenter, so no refresh may fire before initData assigns it.
        refresh.setOnRefreshListener(refreshLayout -> presenter.loadNotes());
        rvGbuyNote.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is kept in a field because showNotes hands it each non-empty result.
        rvGbuyNote.setAdapter(adapter = new GBuyNoteAdapter(rvGbuyNote));
    }

    @Override
    protected void initToolbar() {
        toolbar.setTitle("群团购记录");
    }

    @Override
    protected void initData() {
        presenter = new NotePresenter(this);
        // Called only after the presenter exists; this first refresh runs the listener set in
        // initView and so loads the notes.
        refresh.autoRefresh();
    }

    @Override
    public void showNotes(List<GBuyNoteEntity> retList) {
        refresh.finishRefresh(0);
        // On a null or empty list the adapter keeps whatever rows it had; only the empty layout
        // changes, and its callback restarts the refresh.
        if (CollectionUtils.isEmpty(retList)) {
            viewEmpty.setState(1, () -> refresh.autoRefresh());
            return;
        }
        viewEmpty.setState(0, null);
        adapter.setData(retList);
    }

    @Override
    public void showMessage(String msg) {
        viewEmpty.setState(3, () -> refresh.autoRefresh());
        refresh.finishRefresh(0);
    }

    @Override
    public void onRetry() {
        ToastUtil.show(R.string.net_error);
        refresh.finishRefresh(0);
        refresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onLoadFinished() {
        refresh.finishRefresh(0);
    }

    @Override
    protected void onDestroy() {
        // presenter is still null if the activity ends before initData has run.
        if (presenter != null) presenter.detach();
        super.onDestroy();
    }
}
