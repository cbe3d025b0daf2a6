/*
 * Presenter operations for a shop's earnings summary and earnings detail.
 */
package com.norletor.haowujiayi.presenter.earn;

import com.norletor.haowujiayi.presenter.BasePresenter;

public interface ShopEarnPresenterContract extends BasePresenter {
    void loadShopEarn();

    void loadEarnDetail();
}
