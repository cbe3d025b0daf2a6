/*
 * Shows the analysis of one group-buying activity: a header card with its detail above a paged
 * list of journal rows, both in one RecyclerView inside a SmartRefreshLayout. pid and gid arrive
 * in the intent and are handed out through getPid and getGid. The JournalPresenter is created with
 * this view and driven by the layout's callbacks: pull-to-refresh asks for the first page and
 * load-more asks for the next. Results come back through showDetail, showJournalList and
 * appendJournalList, and errors through showMessage and onRetry.
 */
package com.norletor.haowujiayi.view.gbuy.analyze;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.BaseActivity;
import com.norletor.haowujiayi.presenter.gbuy.analyze.JournalContract;
import com.norletor.haowujiayi.presenter.gbuy.analyze.JournalPresenter;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.entities.response.GbuyDetailEntity;
import com.norletor.haowujiayi.entities.response.GroupBuyingJournalListEntity;
import com.norletor.haowujiayi.view.EmptyLayout;
import com.norletor.haowujiayi.view.ToolbarNormal;
import com.norletor.haowujiayi.view.gbuy.detail.GbuyMemberAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class GBuyAnalyzeActivity extends BaseActivity implements GBuyAnalyzeView {


    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;
    @BindView(R.id.rv_all)
    RecyclerView rvAll;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.view_empty)
    EmptyLayout viewEmpty;
    /**
     * Added as the adapter's header in initView and kept hidden until showDetail supplies data.
     */
    private HeaderLayout headerLayout;
    /**
     * Created in initPresenter and detached in onDestroy; the listener set in initView calls it,
     * so it must exist before any refresh fires.
     */
    private JournalContract presenter;
    private GbuyMemberAdapter adapter;
    /**
     * Read from the intent in readIntent and returned unchanged by getGid; null if the extra was
     * absent.
     */
    private String gid;
    private String pid;

    /**
     * These keys must match the ones read in readIntent.
     */
    public static Intent createIntent(Context context, String pid, String gid) {
        return new Intent(context, GBuyAnalyzeActivity.class)
                .putExtra("gid", gid)
                .putExtra("pid", pid);
    }

    @Override
    public void showDetail(GbuyDetailEntity data) {
        // finishRefresh(0) ends the pull-to-refresh spinner with no delay.
        headerLayout.setVisibility(View.VISIBLE);
        refresh.finishRefresh(0);
        headerLayout.setData(data);
        viewEmpty.setState(0, null);
    }

    @Override
    public void appendJournalList(List<GroupBuyingJournalListEntity> data) {
        // A null or empty page means the journal is used up, so load-more stays off until
        // resetNoMoreData runs on the next first page. A non-empty page ends the spinner and adds
        // its rows after the existing ones.
        if (CollectionUtils.isEmpty(data)) {
            refresh.finishLoadMoreWithNoMoreData();
        }else {
            refresh.finishLoadMore(0);
            adapter.addAll(data);
        }
    }

    @Override
    public void showJournalList(List<GroupBuyingJournalListEntity> data, int total) {
        // The first page replaces the rows; total, the journal's size, numbers them downward.
        adapter.setStartIndex(total);
        if (CollectionUtils.isEmpty(data)) {
            refresh.finishLoadMoreWithNoMoreData();
        } else {
            // Clears the no-more-data flag that an earlier empty page or error may have set, so
            // load-more works again after a refresh.
            refresh.resetNoMoreData();
            adapter.setData(data);
        }
    }

    @Override
    public void showMessage(String msg) {
        // Ends both spinners and blocks further load-more, then shows state 3 with the message.
        // Its retry action calls autoRefresh, which fires onRefresh and so reloads the first page.
        refresh.finishRefresh(0);
        refresh.finishLoadMoreWithNoMoreData();
        viewEmpty.setState(3, msg, () -> {
            refresh.autoRefresh();
        });
    }

    @Override
    protected void readIntent(Intent intent) {
        gid = intent.getStringExtra("gid");
        pid = intent.getStringExtra("pid");
    }

    @Override
    public void onRetry() {
        refresh.finishRefresh(0);
        refresh.finishLoadMoreWithNoMoreData();
        // Same teardown as showMessage, but state 4 carries no message; retry again goes through
        // autoRefresh.
        viewEmpty.setState(4, () -> {
            refresh.autoRefresh();
        });
    }

    @Override
    public void onLoadFinished() {
        refresh.finishRefresh(0);
    }

    @Override
    protected void onDestroy() {
        // Detaching keeps the presenter from calling back into this view after destruction; the
        // null check covers a presenter that was never created.
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.activity_gbuy_pro_all;
    }

    @Override
    protected void initView() {
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(true);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadNextPage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadFirstPage();
            }
        });

        rvAll.setLayoutManager(new LinearLayoutManager(context));
        adapter = new GbuyMemberAdapter(rvAll);
        headerLayout = new HeaderLayout(context);
        headerLayout.setVisibility(View.GONE);
        headerLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The header goes into the adapter rather than the layout, so it scrolls with the journal
        // rows and sits above the first one.
        adapter.addHeaderView(headerLayout);
        rvAll.setAdapter(adapter);
    }

    @Override
    protected void initToolbar() {
        toolbar.setTitle("群团购活动分析");
    }

    @Override
    protected void initPresenter() {
        presenter = new JournalPresenter(this);
        // presenter is assigned first because autoRefresh triggers onRefresh, which calls
        // presenter.loadFirstPage.
        refresh.autoRefresh();
    }

    @Override
    public String getPid() {
        return pid;
    }

    @Override
    public String getGid() {
        return gid;
    }


}
