/*
 * Declares the section loads of a category page, the hot product paging pair and an activity
 * lookup by product ids, on top of BasePresenter.
 */
package com.norletor.haowujiayi.presenter.home;

import com.norletor.haowujiayi.presenter.BasePresenter;

public interface HomeCategoryContract extends BasePresenter {
    void loadActivities(Long[] pids);

    void loadThemes(String sign);

    void loadCategory(String sign);

    void loadKoubei(String sign);

    void loadBanner(String sign);

    void refreshHotProducts(String sign);

    void loadMoreHotProducts(String sign);
}
