/*
 * Presenter contract with a single action that submits shop info updates.
 */
package com.norletor.haowujiayi.presenter.shop;

import com.norletor.haowujiayi.presenter.BasePresenter;

public interface ShopUpdatePresenter extends BasePresenter {

    void submitUpdate();
}
