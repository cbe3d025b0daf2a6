/*
 * Shows the home screen: a toolbar and a ViewPager with one tab per category entry. initData asks
 * the presenter for the categories under the key "home_table", and showTabs builds the pages. The
 * entry whose name equals "推荐" gets a HomeContentIndexFragment and every other entry gets a
 * HomeContentFragment. Each page carries its entry in the arguments under "adCodeEntity". The
 * empty, error and retry states are all shown in viewEmpty with an action that repeats the same
 * category load.
 */
package com.norletor.haowujiayi.view.main.home;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.LazyFragment;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.core.widget.tablayout.ViewPagerSlidingTabLayout;
import com.norletor.haowujiayi.entities.response.AdCodeEntity;
import com.norletor.haowujiayi.presenter.home.HomeBannerContract;
import com.norletor.haowujiayi.presenter.home.HomeBannerPresenter;
import com.norletor.haowujiayi.view.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends LazyFragment implements HomeBannerView {

    private HomeBannerContract presenter;
    @BindView(R.id.toolbar) ToolBarHome toolbar;
    @BindView(R.id.vp_content) ViewPager vpContent;
    @BindView(R.id.tl_home_type) ViewPagerSlidingTabLayout tlStockType;
    @BindView(R.id.view_empty) EmptyLayout viewEmpty;

    @Override
    protected Object getLayoutId() {
        return R.layout.main_home_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Keeps one page on each side of the current page alive in the ViewPager.
        vpContent.setOffscreenPageLimit(1);
    }

    @Override
    protected void initData() {
        presenter = new HomeBannerPresenter(this);
        presenter.loadCategory("home_table");

    }

    @Override
    public void showTabs(List<AdCodeEntity> tabList) {
        if (CollectionUtils.isEmpty(tabList)) {
            // An empty or null list builds no tabs. Instead it shows viewEmpty with an action that
            // requests the categories again.
            viewEmpty.setState(1, () -> presenter.loadCategory("home_table"));
        } else {
            ArrayList<Fragment> fragments = new ArrayList<>();
            ArrayList<String> pageTitle = new ArrayList<>();
            for (AdCodeEntity adCodeEntity : tabList) {
                pageTitle.add(adCodeEntity.getName());
                LazyFragment lazyFragment;
                // The match is exact string equality on the entry name. Only that tab gets the
                // index fragment.
                if (adCodeEntity.getName().equals("推荐")) {
                    HomeContentIndexFragment homeContentIndexFragment = new HomeContentIndexFragment();
                    lazyFragment = homeContentIndexFragment;
                    Bundle bundle = new Bundle();
                    // The key must match the one HomeContentIndexFragment.readArguments reads.
                    bundle.putSerializable("adCodeEntity", adCodeEntity);
                    homeContentIndexFragment.setArguments(bundle);
                } else {
                    HomeContentFragment homeContentFragment = new HomeContentFragment();
                    lazyFragment = homeContentFragment;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("adCodeEntity", adCodeEntity);
                    homeContentFragment.setArguments(bundle);
                }
                fragments.add(lazyFragment);
            }
            // tlStockType is null once the view binding has been unbound, so a reply that arrives
            // after the view is gone attaches no pages.
            if (tlStockType == null) {
                return;
            }

            // The child fragment manager nests the page fragments inside this fragment.
            tlStockType.setViewPager(vpContent, pageTitle.toArray(new String[pageTitle.size()]), getChildFragmentManager(), fragments);
            tlStockType.setCurrentTab(0);
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showError() {
        // Both the error state and the retry state offer the same reload; only the state code
        // passed to viewEmpty differs.
        viewEmpty.setState(3, () -> presenter.loadCategory("home_table"));
    }

    @Override
    public void onRetry() {
        viewEmpty.setState(4, () -> presenter.loadCategory("home_table"));
    }
}
