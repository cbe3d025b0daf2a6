/*
 * Shows the user's membership page: header image, name, level name and growth, a ProgressLayout of
 * all levels, and a pager with one PriFragment per level. Growth arrives as an intent extra set by
 * newIntent. initData fills the header from the app's user and shop data and asks the presenter
 * for levels. onLevelsLoaded sorts the levels, feeds ProgressLayout and builds the pager, and
 * selecting a page scrolls the strip to that page's index.
 */
package com.norletor.haowujiayi.view.vip;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.BaseActivity;
import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.app.ShopLevelUtils;
import com.norletor.haowujiayi.core.util.ImageLoader;
import com.norletor.haowujiayi.core.util.Logger;
import com.norletor.haowujiayi.entities.response.VIPLevelUpEntity;
import com.norletor.haowujiayi.presenter.vip.VipPresenter;
import com.norletor.haowujiayi.presenter.vip.VipPresenterImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VipIndexActivity extends BaseActivity implements VipView {

    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_grownth)
    TextView tvGrownth;
    @BindView(R.id.vp_vip)
    ViewPager vpVip;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ultra_viewpager)
    ProgressLayout progressLayout;

    /**
     * Growth from the "nowGrown" extra, 0 when absent; shown as text and passed to ProgressLayout
     * as the user's growth.
     */
    private int nowGrown;

    public static Intent newIntent(Context context, int growth) {
        // The key must match the one readIntent reads.
        return new Intent(context, VipIndexActivity.class).putExtra("nowGrown", growth);
    }


    private VipPresenter presenter;

    @Override
    protected void readIntent(Intent intent) {
        this.nowGrown = intent.getIntExtra("nowGrown", 0);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // presenter stays null when initData returned early.
            presenter.detach();
        }
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.vip_index_activity;
    }

    private void initPageListener() {
        vpVip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Logger.logError("select->" + position);
                // Page indexes and ProgressLayout positions both come from the same ascending
                // sort, so an index picks the item of the same level.
                progressLayout.setCurrent(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initView() {
        initPageListener();

        ivBack.setOnClickListener(v -> finish());
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    protected void initData() {
        // Without user info or shop data, the header stays unfilled, no levels are loaded and the
        // presenter stays null.
        if (HWJYApp.getInstance().getUserInfo() == null) {
            return;
        }
        if (HWJYApp.getInstance().getShopOpen() == null) {
            return;
        }
        ImageLoader.with(context).load(HWJYApp.getInstance().getShopOpen().getImage())
                .setCircleCrop().intoWithBackground(ivHeader);
        tvName.setText(HWJYApp.getInstance().getShopOpen().getName());
        tvLevel.setText(ShopLevelUtils.getShopLevelName(HWJYApp.getInstance().getUserInfo().getGgpoChanneluserExt().getUserLevel()));
        tvGrownth.setText(nowGrown + "");

        presenter = new VipPresenterImpl(this);
        presenter.loadLevels();
        currentLevel = HWJYApp.getInstance().getUserInfo().getGgpoChanneluserExt().getUserLevel();
    }

    private int currentLevel;

    /**
     * Each fragment gets its level as text under "code", which PriFragment uses as the prefix of
     * its ad key. selected ends at the last index whose level equals the user's, or 0 when none
     * does.
     */
    private void bindPager(List<VIPLevelUpEntity> models) {
        List<PriFragment> priFragments = new ArrayList<>();
        int selected = 0;
        for (int i = 0; i < models.size(); i++) {
            VIPLevelUpEntity item = models.get(i);
            PriFragment fragment = new PriFragment();
            Bundle bundle = new Bundle();
            bundle.putString("code", item.getLevel() + "");
            fragment.setArguments(bundle);
            priFragments.add(fragment);
            if (HWJYApp.getInstance().getUserInfo().getGgpoChanneluserExt().getUserLevel() == item.getLevel()) {
                selected = i;
            }
        }
        // getItem returns the fragment built above for each position, and getCount returns the
        // number of levels.
        vpVip.setAdapter(new FragmentPagerAdapter(getFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return priFragments.get(position);
            }

            @Override
            public int getCount() {
                return priFragments.size();
            }
        });
        // Opens the page of the user's level, or the first page when no level matched.
        vpVip.setCurrentItem(selected);
    }

    @Override
    public void onLevelsLoaded(List<VIPLevelUpEntity> data) {
        // Sorting before both consumers gives the strip and the pager the same index for each
        // level.
        Collections.sort(data, (o1, o2) -> Integer.compare(o1.getLevel(), o2.getLevel()));
        progressLayout.setData(data, nowGrown);
        bindPager(data);
    }

}
