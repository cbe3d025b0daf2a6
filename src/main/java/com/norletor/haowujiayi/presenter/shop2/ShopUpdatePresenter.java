package com.norletor.haowujiayi.presenter.shop2;

import com.norletor.haowujiayi.presenter.BasePresenter;

/**
 * Submits changes to the shop's name and avatar.
 */
public interface ShopUpdatePresenter extends BasePresenter {

    void submitUpdate();
}
