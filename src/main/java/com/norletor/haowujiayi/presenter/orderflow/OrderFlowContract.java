/*
 * Declares the single call that loads an order's logistics flow.
 */
package com.norletor.haowujiayi.presenter.orderflow;

import com.norletor.haowujiayi.presenter.BasePresenter;

public interface OrderFlowContract extends BasePresenter {

  void loadFlow();
}
