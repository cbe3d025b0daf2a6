/*
 * Shows a titled toolbar over a pull-to-refresh list of bounty rows, and loads data through a
 * BountyPresenter that receives the activity as its BountyView. initView wires the refresh
 * listener and the recycler's adapter. initToolbar sets the title and right-hand icon. initData
 * creates the presenter and starts the first refresh. The refresh listener reaches the presenter
 * only when a refresh fires, so initView may run before the presenter exists.
 */
package com.norletor.haowujiayi.view.earn.bounty;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.BaseActivity;
import com.norletor.haowujiayi.core.adapter.ItemHolder;
import com.norletor.haowujiayi.core.adapter.LayoutResAdapter;
import com.norletor.haowujiayi.presenter.bounty.BountyPresenter;
import com.norletor.haowujiayi.presenter.bounty.BountyPresenterImpl;
import com.norletor.haowujiayi.view.ToolbarNormal;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Screen listing bounty records. Its data loads through the presenter from the refresh layout's
 * onRefresh callback.
 */
public class BountyActivity extends BaseActivity implements BountyView {
    /**
     * BountyActivity_ViewBinding fills these from the activity_bounty views with these ids; they
     * are null before binding and after unbind.
     */
    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private BountyPresenter presenter;

    private BountyAdapter adapter;

    /**
     * A non-static inner class, so each adapter keeps a reference to the activity; every row uses
     * the item_bounty layout.
     */
    class BountyAdapter extends LayoutResAdapter<Object> {
        public BountyAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_bounty);
        }

        @Override
        protected void convert(ItemHolder holder, int position, Object item) {
            holder.setText(R.id.tv_name, "")
                    .setText(R.id.tv_cost, "")
                    .setText(R.id.tv_date, "");
        }
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.activity_bounty;
    }

    @Override
    protected void initView() {
        // Only onRefresh loads data here. onLoadMore does nothing on this screen.
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadBounty();
            }
        });
        // The recycler shows no rows without a layout manager; this one stacks them vertically.
        recycler.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BountyAdapter(recycler);
        recycler.setAdapter(adapter);

    }

    @Override
    protected void initToolbar() {
        toolbar.setTitle("平台奖励金");
        toolbar.setRightImage(R.mipmap.bounty_ques, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    protected void initData() {
        // Passing this gives the presenter the activity as its BountyView.
        presenter = new BountyPresenterImpl(this);
        // presenter is assigned before refresh.autoRefresh() because the listener set in initView
        // dereferences it.
        refresh.autoRefresh();

    }
}
