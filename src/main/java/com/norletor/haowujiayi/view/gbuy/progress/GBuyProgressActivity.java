/*
 * Shows the progress of one group-buy campaign: a header with the product and group counts above a
 * list of chat groups. The id comes from the intent extra proId; it is given to the adapter and
 * passed to the presenter on every refresh. initData creates the presenter and starts the first
 * refresh. The presenter answers through showProgress, showMessage, onRetry or onLoadFinished, and
 * each of these stops the refresh indicator. The header stays hidden until the first non-null
 * result arrives.
 */
package com.norletor.haowujiayi.view.gbuy.progress;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.BaseActivity;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.presenter.gbuy.progress.ProgressContract;
import com.norletor.haowujiayi.presenter.gbuy.progress.ProgressPresenter;
import com.norletor.haowujiayi.entities.response.GbuyProgressEntity;
import com.norletor.haowujiayi.view.EmptyLayout;
import com.norletor.haowujiayi.view.ToolbarNormal;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 群团购进度页
 */
public class GBuyProgressActivity extends BaseActivity implements GbuyProgressView {

    @BindView(R.id.toolbar) ToolbarNormal toolbar;
    @BindView(R.id.rv_list) RecyclerView rvList;
    @BindView(R.id.refresh) SmartRefreshLayout refresh;
    @BindView(R.id.view_empty) EmptyLayout viewEmpty;
    private GBuyProgressAdapter adapter;
    private HeaderLayout header;
    private String progressId;
    private ProgressContract presenter;

    public static Intent newIntent(Context context, String proId) {
        // The extra key must match the one read in readIntent.
        return new Intent(context, GBuyProgressActivity.class)
                .putExtra("proId", proId);
    }

    @Override
    public void showProgress(GbuyProgressEntity entity) {
        refresh.finishRefresh(0);

        // A null result only stops the indicator; the header stays as it was.
        if (entity == null) return;
        header.setVisibility(View.VISIBLE);
        header.setData(entity);
        viewEmpty.setState(0, null);
        // A null or empty group list leaves the adapter's current rows in place, while the header
        // still updates.
        if (!CollectionUtils.isEmpty(entity.getGgpoWxchatgroupList())) {
            adapter.setData(entity.getGgpoWxchatgroupList());
        }
    }

    @Override
    public void showMessage(String msg) {
        refresh.finishRefresh(0);
        viewEmpty.setState(3, msg, () -> refresh.autoRefresh());
    }

    @Override
    protected void readIntent(Intent intent) {
        progressId = intent.getStringExtra("proId");
    }

    @Override
    public void onRetry() {
        ToastUtil.show(R.string.net_error);
        refresh.finishRefresh(0);
        viewEmpty.setState(4, () -> refresh.autoRefresh());
    }

    @Override
    public void onLoadFinished() {
        refresh.finishRefresh(0);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) presenter.detach();
        super.onDestroy();
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.activity_gbuy_progress;
    }

    @Override
    protected void initView() {
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(refreshLayout -> presenter.loadProgress(progressId));

        // progressId is read here at construction, so readIntent must already have run. The
        // refresh listener above reads the field anew at each refresh instead.
        adapter = new GBuyProgressAdapter(rvList, progressId);
        header = new HeaderLayout(context);
        header.setVisibility(View.GONE);
        // Layout params are set by hand because the header is built in code and added to the
        // adapter without a parent to supply them.
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        adapter.addHeaderView(header);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initToolbar() {
        toolbar.setTitle("群团购进度");
    }

    @Override
    protected void initData() {
        // Created before autoRefresh, because that refresh calls presenter.loadProgress through
        // the listener.
        presenter = new ProgressPresenter(this);
        refresh.autoRefresh();
    }
}
