package com.norletor.haowujiayi.presenter.shop2;

import com.norletor.haowujiayi.presenter.BasePresenter;

/**
 * Requests payment info for the current shop.
 */
public interface PayPresenter extends BasePresenter {

    void submitPayment();
}
