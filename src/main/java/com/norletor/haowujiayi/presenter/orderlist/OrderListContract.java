/*
 * Declares first-page and next-page order loading plus a per-shop order info request.
 */
package com.norletor.haowujiayi.presenter.orderlist;

import com.norletor.haowujiayi.presenter.BasePresenter;

public interface OrderListContract extends BasePresenter {

  void loadFirstPage();

  void loadNextPage();

  void loadOrderInfo();
}
