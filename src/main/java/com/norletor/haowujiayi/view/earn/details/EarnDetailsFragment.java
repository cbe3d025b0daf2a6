/*
 * Shows one status page of earnings records as a pull-to-refresh, load-more list, and acts as the
 * EarnDetailsView its presenter reads parameters from and reports to. newInstance stores status
 * and type in the arguments, and readArguments copies them back. initView picks the row adapter by
 * type, and initData creates the presenter and triggers the first refresh. First-page results go
 * through show* methods, which replace the list or switch the empty layout. Later pages go through
 * append* methods, which extend the list or stop load-more.
 */
package com.norletor.haowujiayi.view.earn.details;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.app.LazyFragment;
import com.norletor.haowujiayi.core.adapter.BaseRecyclerAdapter;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.core.util.DensityUtil;
import com.norletor.haowujiayi.core.util.ResourceUtils;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.core.widget.decoration.DividerItemDecoration;
import com.norletor.haowujiayi.entities.response.EarnDetailsEntity;
import com.norletor.haowujiayi.entities.response.ShopEarnDetailsEntity;
import com.norletor.haowujiayi.presenter.earndetails.EarnDetailsPresenter;
import com.norletor.haowujiayi.presenter.earndetails.EarnDetailsPresenterImpl;
import com.norletor.haowujiayi.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class EarnDetailsFragment extends LazyFragment implements EarnDetailsView {
    @BindView(R.id.rv_details)
    RecyclerView rvDetails;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.view_empty)
    EmptyLayout viewEmpty;

    /**
     * Created in initData; the refresh listeners and onDestroy depend on it.
     */
    private EarnDetailsPresenter presenter;

    private int status;
    private int type;

    /**
     * The argument keys must match those readArguments reads.
     */
    public static EarnDetailsFragment newInstance(int status, int type) {
        EarnDetailsFragment fragment = new EarnDetailsFragment();
        Bundle args = new Bundle();
        //1-已入账 0待入账 2已提现
        args.putInt("status", status);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle args) {
        // Bundle.getInt returns 0 for an absent key, so a missing status or type both read as 0.
        status = args.getInt("status");
        type = args.getInt("type", 0);
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.earn_details_fragment;
    }

    /**
     * Declared with the raw BaseRecyclerAdapter type so it can hold either row adapter. setData
     * and addAll therefore accept either record list at compile time, and the list type must match
     * the adapter chosen for type.
     */
    private BaseRecyclerAdapter adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {

        // onLoadMore asks the presenter for the next page, and onRefresh reloads from the start.
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.nextPage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refresh();
            }
        });
        rvDetails.setLayoutManager(new LinearLayoutManager(context));
      // Rows are separated by a 10dp divider in the divider color.
      rvDetails.addItemDecoration(new DividerItemDecoration(DensityUtil.dp2px(context, 10), ResourceUtils.getColorRes(context, R.color.divider),
                RecyclerView.VERTICAL
                ));
        // 0: shop earnings, 1: team earnings
        if (type == 0) {
            adapter = new ShopEarnDetailsAdapter(rvDetails);
        } else if (type == 1) {
            adapter = new EarnDetailsAdapter(rvDetails);
        } else {
            // Any other type returns here with no adapter created or attached.
            return;
        }

        rvDetails.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        presenter = new EarnDetailsPresenterImpl(this);
        // presenter must exist before refresh.autoRefresh() because both listener callbacks call into it.
        refresh.autoRefresh();
    }

    @Override
    public String getShopId() {
        // The shop id comes from the application singleton, not from the fragment arguments.
        return HWJYApp.getInstance().getShopId();
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void showEmpty() {
        // finishRefresh(0) ends the refresh indicator with no delay before the empty layout takes
        // over.
        refresh.finishRefresh(0);
        // The retry action calls refresh.autoRefresh(), the same call initData makes for the first load.
        viewEmpty.setState(3, () -> refresh.autoRefresh());
    }

    @Override
    public void showLoadMoreFailure() {
        refresh.finishLoadMore(0);
        ToastUtil.show("获取更多失败");
    }

    @Override
    public void showRequestError() {
        // Same handling as showEmpty: stop refreshing and show state 3 with a retry that refreshes
        // again.
        refresh.finishRefresh(0);
        viewEmpty.setState(3, () -> refresh.autoRefresh());
    }


    @Override
    public void showLoadMoreError() {
        // Same handling as showLoadMoreFailure: both end load-more immediately and show the same
        // toast.
        refresh.finishLoadMore(0);
        ToastUtil.show("获取更多失败");
    }

    @Override
    public void showRecords(EarnDetailsEntity data) {
        // The refresh is finished before the empty check, so both paths stop the indicator. An
        // empty or missing page shows state 1 with a retry, while a non-empty one replaces the
        // adapter's rows.
        refresh.finishRefresh(0);

        if (CollectionUtils.isEmpty(data) || CollectionUtils.isEmpty(data.getRecords())) {
            viewEmpty.setState(1, () -> refresh.autoRefresh());
            return;
        }
        adapter.setData(data.getRecords());
    }

    @Override
    public void showShopRecords(ShopEarnDetailsEntity data) {
        // Same flow as showRecords, for the shop record type used with ShopEarnDetailsAdapter.
        refresh.finishRefresh(0);

        if (CollectionUtils.isEmpty(data) || CollectionUtils.isEmpty(data.getRecords())) {
            viewEmpty.setState(1, () -> refresh.autoRefresh());
            return;
        }
        adapter.setData(data.getRecords());

    }

    @Override
    public void appendRecords(EarnDetailsEntity data) {
        // An empty page calls finishLoadMoreWithNoMoreData() and returns before finishLoadMore(0), so nothing is appended.
        if (CollectionUtils.isEmpty(data) || CollectionUtils.isEmpty(data.getRecords())) {
            refresh.finishLoadMoreWithNoMoreData();
            return;
        }
        refresh.finishLoadMore(0);
        adapter.addAll(data.getRecords());
    }

    @Override
    public void appendShopRecords(ShopEarnDetailsEntity data) {
        // Mirrors appendRecords for shop records: an empty page marks no more data, otherwise the
        // rows are appended.
        if (CollectionUtils.isEmpty(data) || CollectionUtils.isEmpty(data.getRecords())) {
            refresh.finishLoadMoreWithNoMoreData();
            return;
        }
        refresh.finishLoadMore(0);
        adapter.addAll(data.getRecords());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detach is skipped when initData never ran and presenter is still null.
        if (presenter != null) {
            presenter.detach();
        }

    }
}
