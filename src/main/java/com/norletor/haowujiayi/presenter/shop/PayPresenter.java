/*
 * Presenter contract for a screen that submits a payment.
 */
package com.norletor.haowujiayi.presenter.shop;

import com.norletor.haowujiayi.presenter.BasePresenter;

public interface PayPresenter extends BasePresenter {

    void submitPayment();
}
