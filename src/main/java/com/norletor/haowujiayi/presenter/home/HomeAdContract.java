/*
 * Declares the loads a home-page presenter offers, one per page section, on top of BasePresenter.
 * Each takes a sign string, a product id array or nothing, and returns nothing.
 */
package com.norletor.haowujiayi.presenter.home;

import com.norletor.haowujiayi.presenter.BasePresenter;

public interface HomeAdContract extends BasePresenter {
    void loadBanner(String signCode);

    void loadActivities(Long[] pids);

    void loadMiaoshaTitle();

    void loadTuanActivities(Long[] pids);

    void loadThemeAds(String signCode);

    void loadMiaoshaProducts();

    void loadMiaoshaActivities(Long[] pids);

    void refreshHotProducts(String sign);

    void loadTuanTitle();

    void loadMoreHotProducts(String sign);

    void loadTuanProducts();

    void loadKoubei(String sign);
}
