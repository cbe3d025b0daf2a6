/*
 * Declares the presenter calls that load one order's details and its logistics flow.
 */
package com.norletor.haowujiayi.order.presenter;

import com.norletor.haowujiayi.presenter.BasePresenter;

public interface OrderDetailContract extends BasePresenter {

  void loadOrderDetail(String orderNo);

  void loadOrderFlow(String shopIdx, String batchNo);
}
