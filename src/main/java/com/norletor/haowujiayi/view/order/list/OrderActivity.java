/*
 * Hosts the order list screen: five tabs, each an OrderContentFragment created with its own status
 * code and paged through a ViewPager. The launching intent's "status" extra, stored by readIntent,
 * picks the tab selected once initView has built them, so readIntent has to run before initView.
 */
package com.norletor.haowujiayi.view.order.list;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.BaseActivity;
import com.norletor.haowujiayi.core.widget.tablayout.ViewPagerSlidingTabLayout;
import com.norletor.haowujiayi.view.ToolbarNormal;

import java.util.ArrayList;

public class OrderActivity extends BaseActivity {

    @BindView(R.id.tl_tab)
    ViewPagerSlidingTabLayout tlTab;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;
    private int status;

    /**
     * Builds the launch intent; a status of -1, 10, 20, 30 or 50 opens the matching tab, and any
     * other value opens the first tab.
     */
    public static Intent newIntent(Context context, int status) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("status", status);
        return intent;
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.order_activity;
    }

    @Override
    protected void readIntent(Intent intent) {
        // A missing extra reads as 0, which matches no tab case and so falls through to the first
        // tab.
        this.status = intent.getIntExtra("status", 0);
    }

    @Override
    protected void initView() {

        ArrayList<Fragment> fragments = new ArrayList<>();

        // tabs and fragments are filled in step, so index i of each belongs to the same page; the
        // title array and the fragment list go to the tab layout together.
        ArrayList<String> tabs = new ArrayList<>();
        tabs.add("全部");
        fragments.add(OrderContentFragment.newInstance(-1));
        tabs.add("待付款");
        fragments.add(OrderContentFragment.newInstance(10));
        tabs.add("待发货");
        fragments.add(OrderContentFragment.newInstance(20));
        tabs.add("待收货");
        fragments.add(OrderContentFragment.newInstance(30));
        tabs.add("退款/售后");
        fragments.add(OrderContentFragment.newInstance(50));

        tlTab.setViewPager(vpContent, tabs.toArray(new String[tabs.size()]), getFragmentManager(), fragments);

        // Maps the requested status to the index of the page built with that code above, e.g. 30
        // selects index 3.
        switch (status) {
            case -1:
                tlTab.setCurrentTab(0);
                break;
            case 10:
                tlTab.setCurrentTab(1);
                break;
            case 20:
                tlTab.setCurrentTab(2);
                break;
            case 30:
                tlTab.setCurrentTab(3);
                break;
            case 50:
                tlTab.setCurrentTab(4);
                break;
            default:
                tlTab.setCurrentTab(0);
                break;
        }
    }

    protected void initListener() {

    }

    @Override
    protected void initToolbar() {
        toolbar.setTitle("我的订单");
    }
}
