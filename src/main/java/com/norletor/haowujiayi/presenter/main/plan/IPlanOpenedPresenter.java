/*
 * Plan tab loads; in PlanOpenedPresenter, loadShopOpenStatus also refreshes the user once the shop
 * arrives.
 */
package com.norletor.haowujiayi.presenter.main.plan;

import com.norletor.haowujiayi.presenter.BasePresenter;

/**
 * The loads of the plan tab.
 */
public interface IPlanOpenedPresenter extends BasePresenter {
    void loadShopOpenStatus();

    void loadVipNow();

    void loadLevelTarget();

    void loadAds();
}
