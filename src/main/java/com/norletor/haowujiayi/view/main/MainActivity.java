/*
 * Keeps up to five tab fragments, each created on its first selection and afterwards hidden or
 * shown rather than replaced, so every tab keeps its state; currentTab records the one shown. Taps
 * on the bottom bar's children and NavEvents posted on RxBus both go through selectTab. On start
 * it runs LunchModules with the shared CompositeDisposable, which onDestroy disposes together with
 * the NavEvent subscription.
 */
package com.norletor.haowujiayi.view.main;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.view.ViewGroup;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.BaseActivity;
import com.norletor.haowujiayi.core.util.RxBus;
import com.norletor.haowujiayi.entities.event.NavEvent;
import com.norletor.haowujiayi.presenter.lunch.LunchModules;
import com.norletor.haowujiayi.view.lunch.LunchView;
import com.norletor.haowujiayi.view.main.fodder.CartFragment;
import com.norletor.haowujiayi.view.main.home.HomeFragment;
import com.norletor.haowujiayi.view.main.mine.MineFragment;
import com.norletor.haowujiayi.view.main.plan.PlanOpenedFragment;
import com.norletor.haowujiayi.view.main.shop.ShopFragment;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The main screen: a bottom bar of five tabs (home, materials, shop, plan, mine), each shown in
 * the container as its fragment. Opening it loads the user's shop and profile.
 */
public class MainActivity extends BaseActivity implements LunchView {
    /**
     * Indexed like the bottom bar's children; an entry stays null until its tab is first selected.
     */
    private final Fragment[] tabs = new Fragment[5];
    private final CompositeDisposable disposables = new CompositeDisposable();
    private ViewGroup tabBar;
    /**
     * -1 means nothing is shown yet, so the first selectTab(0) is not taken as a repeat, and
     * nothing is hidden.
     */
    private int currentTab = -1;

    @Override
    protected Object getLayoutId() {
        return R.layout.main_activity;
    }

    @Override
    protected void initView() {
        tabBar = findViewById(R.id.ll_tabs);
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            final int index = i;
            // The order of the children in ll_tabs must match createTab's indices, because a
            // child's position is the index it selects.
            tabBar.getChildAt(i).setOnClickListener(v -> selectTab(index));
        }
        // Lets other screens switch tabs by posting a NavEvent with the tab index.
        disposables.add(RxBus.getInstance().toObservable(NavEvent.class).subscribe(event -> selectTab(event.getIndex())));
    }

    @Override
    protected void initData() {
        new LunchModules(this).load(disposables);
        // The home tab is shown first, after the start-up loading has begun.
        selectTab(0);
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 0: return new HomeFragment();
            case 1: return new CartFragment();
            case 2: return new ShopFragment();
            case 3: return new PlanOpenedFragment();
            case 4: return new MineFragment();
            default:
                return null;
        }
    }

    public void selectTab(int index) {
        // Selecting the tab already shown does nothing, so no empty transaction is committed.
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (currentTab >= 0 && tabs[currentTab] != null) {
            transaction.hide(tabs[currentTab]);
        }
        if (tabs[index] == null) {
            // A fragment is made only on its first selection and added to fl_content. Later
            // selections just show it again.
            tabs[index] = createTab(index);
            if (tabs[index] != null) {
                transaction.add(R.id.fl_content, tabs[index]);
            }
        } else {
            transaction.show(tabs[index]);
        }
        // Allowing state loss lets a switch triggered by an event run after the activity state has
        // been saved, where commit would throw.
        transaction.commitAllowingStateLoss();
        // Only the chosen child is marked selected, which gives the bar its selected look.
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setSelected(i == index);
        }
        currentTab = index;
    }

    /** Marks the shop tab while the shop is not yet a member shop, to lead the owner there. */
    public void setShopTabSelected(boolean selected) {
        // Child 2 is the shop tab. Activated is a separate state from selected, so the mark and
        // the selection can show at the same time.
        tabBar.getChildAt(2).setActivated(selected);
    }

    /** A screen that a tab opened for a result from this activity reports to the tabs. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every created tab gets every result, so each tab must check the request code it sent.
        for (Fragment tab : tabs) {
            if (tab != null) {
                tab.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
