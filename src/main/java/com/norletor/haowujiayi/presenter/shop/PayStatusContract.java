/*
 * Presenter contract for a payment status screen, adding nothing to BasePresenter.
 */
package com.norletor.haowujiayi.presenter.shop;

import com.norletor.haowujiayi.presenter.BasePresenter;

public interface PayStatusContract extends BasePresenter {
}
