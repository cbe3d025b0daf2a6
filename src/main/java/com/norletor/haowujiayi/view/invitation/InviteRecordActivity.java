/*
 * Lists invitees page by page through WxGroupService.getInviteList, with a SmartRefreshLayout
 * driving the loads. A pull-down or autoRefresh loads page 1 and replaces the list; a pull-up
 * loads the next page and appends it. The selected tab's position is the status sent to the
 * server, and page holds the last page that arrived. Every request's Disposable joins one
 * CompositeDisposable, which onDestroy disposes to stop calls still in flight.
 */
package com.norletor.haowujiayi.view.invitation;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.BaseActivity;
import com.norletor.haowujiayi.core.adapter.ItemHolder;
import com.norletor.haowujiayi.core.adapter.LayoutResAdapter;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.entities.response.WXInviteListEntity;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.view.EmptyLayout;
import com.norletor.haowujiayi.view.ToolbarNormal;
import com.norletor.haowujiayi.wxgroup.WxGroupService;
import com.norletor.haowujiayi.wxgroup.WxGroupServiceImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The people the user invited, 10 a page, in two tabs: those who have not opened a shop yet
 * (status 0) and those who have (status 1).
 */
public class InviteRecordActivity extends BaseActivity {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final WxGroupService model = new WxGroupServiceImpl();
    private SmartRefreshLayout refresh;
    private EmptyLayout viewEmpty;
    private LayoutResAdapter<WXInviteListEntity.Invitee> adapter;
    /**
     * Equals the selected tab's position: 0 for the first tab (未开店), 1 for the second (已开店).
     */
    private int status;
    /**
     * Changes only when a load succeeds, so a failed load-more asks for the same page number again
     * next time.
     */
    private int page;

    public static Intent newIntent(Context context) {
        return new Intent(context, InviteRecordActivity.class);
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.activity_invite_record;
    }

    @Override
    protected void initToolbar() {
        ((ToolbarNormal) findViewById(R.id.toolbar)).setTitle("邀请记录");
    }

    @Override
    protected void initView() {
        refresh = findViewById(R.id.refresh);
        viewEmpty = findViewById(R.id.view_empty);
        RecyclerView rvRecord = findViewById(R.id.rv_record);
        rvRecord.setLayoutManager(new LinearLayoutManager(context));
        adapter = new LayoutResAdapter<WXInviteListEntity.Invitee>(rvRecord, R.layout.item_invite_record) {
            @Override
            protected void convert(ItemHolder holder, int position, WXInviteListEntity.Invitee item) {
                holder.setText(R.id.tv_name, item.getNickname()).setText(R.id.tv_phone, item.getTel());
            }
        };
        rvRecord.setAdapter(adapter);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the page after the last one received; page itself advances only in
                // onSuccess.
                load(page + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears an earlier no-more-data state so paging works again after a refresh, for
                // example after switching tabs.
                refresh.resetNoMoreData();
                load(1);
            }
        });
        TabLayout tabs = findViewById(R.id.tl_status);
        // TabLayout selects the first tab added before the listener below is attached, so no
        // selection callback fires here; initData's autoRefresh makes the first load, with status
        // 0.
        tabs.addTab(tabs.newTab().setText("未开店"));
        tabs.addTab(tabs.newTab().setText("已开店"));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // status is set before the refresh so the reload uses the new tab. autoRefresh
                // goes through onRefresh, which loads page 1 from scratch.
                status = tab.getPosition();
                refresh.autoRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void initData() {
        refresh.autoRefresh();
    }

    private void load(int wanted) {
        model.getInviteList(status, wanted, new ApiCallback<WXInviteListEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(WXInviteListEntity data) {
                // Records the page just received, so the next load-more asks for the one after it.
                page = wanted;
                if (wanted == 1) {
                    adapter.setData(data.getRecords());
                    // Only page 1 sets the empty layout's state, chosen by whether that page has
                    // any records.
                    viewEmpty.setState(CollectionUtils.isEmpty(data.getRecords()) ? 1 : 0, null);
                } else {
                    adapter.addAll(data.getRecords());
                }
                // Pages hold 10 records, so paging stops once the total fits in the pages loaded
                // so far. With a total of 25, page 2 keeps paging (25 > 20) and page 3 stops it
                // (25 ≤ 30).
                if (data.getTotal() <= wanted * 10) {
                    refresh.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // The empty layout offers a retry, which reloads from page 1 through autoRefresh.
                viewEmpty.setState(3, msg, () -> refresh.autoRefresh());
            }

            @Override
            public void onNetError() {
                viewEmpty.setState(4, () -> refresh.autoRefresh());
            }

            @Override
            public void onLogout() {
                // A logged-out session is handed to the logout method this activity inherits.
                logout();
            }

            @Override
            public void onComplete() {
                // Both finishers are called because the callback does not track which gesture
                // started the load. The delay of 0 ends the animation at once.
                refresh.finishRefresh(0);
                refresh.finishLoadMore(0);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Disposing here keeps pending callbacks from touching the views of a destroyed activity.
        disposables.dispose();
        super.onDestroy();
    }
}
