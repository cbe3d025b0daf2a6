/*
 * Declares a single load of category entries for a sign, on top of BasePresenter.
 */
package com.norletor.haowujiayi.presenter.home;

import com.norletor.haowujiayi.presenter.BasePresenter;

public interface HomeBannerContract extends BasePresenter {
    void loadCategory(String sign);
}
