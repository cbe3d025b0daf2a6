/*
 * Hosts a three-tab pager of EarnDetailsFragment pages, one per entry status, all sharing the type
 * passed in the launching intent. readIntent copies the two extras into fields. initView builds
 * the fragments and tab titles and selects the tab for status. initToolbar picks the title from
 * type.
 */
package com.norletor.haowujiayi.view.earn.details;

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
import java.util.List;

public class EarnDetailsActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tl_details)
    ViewPagerSlidingTabLayout tlDetails;

    private int status;
    private int type;

    /**
     * The extra keys here must match the ones readIntent reads; status chooses the opening tab and
     * type is forwarded to every page.
     */
    public static Intent newIntent(Context context, int status, int type) {
        return new Intent(context, EarnDetailsActivity.class).putExtra("status", status).putExtra("type", type);
    }

    @Override
    protected void readIntent(Intent intent) {
        // Missing extras fall back to status 1, which opens the first tab, and type 0.
        status = intent.getIntExtra("status", 1);
        type = intent.getIntExtra("type", 0);
    }


    @Override
    protected Object getLayoutId() {
        return R.layout.earn_details_activity;
    }

    @Override
    protected void initView() {
        List<Fragment> mFragmentList = new ArrayList<>();
        List<String> mTitles = new ArrayList<>();

        String title = "已入账";
        mTitles.add(title);
        Fragment fragment;
        //1-已入账 0待入账 2已提现
        fragment = EarnDetailsFragment.newInstance(1, type);
        mFragmentList.add(fragment);

        title = "待入账";
        mTitles.add(title);
        fragment = EarnDetailsFragment.newInstance(0, type);
        mFragmentList.add(fragment);

        title = "已提现";
        mTitles.add(title);
        fragment = EarnDetailsFragment.newInstance(2, type);
        mFragmentList.add(fragment);

        // Titles and fragments are added in the same order, so tab i is labeled mTitles.get(i) and
        // shows mFragmentList.get(i).
        tlDetails.setViewPager(vpContent, mTitles.toArray(new String[mTitles.size()]), getFragmentManager(), mFragmentList);

        // Maps status codes to tab positions: 1 to 0, 0 to 1 and 2 to 2. Any other value leaves
        // the pager on the item it already shows.
        switch (status) {
            case 1:
                vpContent.setCurrentItem(0);
                break;
            case 0:
                vpContent.setCurrentItem(1);
                break;
            case 2:
                vpContent.setCurrentItem(2);
                break;
            default:
        }
    }

    @Override
    protected void initToolbar() {
        // A type other than 0 or 1 sets no title here.
        if (type == 0) {
            toolbar.setTitle("店铺收益订单明细");
        }
        if (type == 1) {
            toolbar.setTitle("团队收益订单明细");
        }
    }

    @Override
    protected void initData() {

    }
}
