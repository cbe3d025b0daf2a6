/*
 * Presenter contract with a single action that submits a shop application.
 */
package com.norletor.haowujiayi.presenter.shop;

import com.norletor.haowujiayi.presenter.BasePresenter;

public interface ShopAuditPresenterContract extends BasePresenter {

    void submitShop();
}
