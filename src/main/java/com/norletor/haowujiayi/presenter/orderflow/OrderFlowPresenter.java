/*
 * Loads the logistics flow for the order the view names. The order and express numbers are read
 * from the view, not passed in as arguments. Both numbers are checked before getLogistics is
 * called, and each callback outcome maps to one view state: retry, error message, flow, empty or
 * logout.
 */
package com.norletor.haowujiayi.presenter.orderflow;

import com.norletor.haowujiayi.api.order.OrderService;
import com.norletor.haowujiayi.api.order.OrderServiceImpl;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.entities.response.OrderFlowEntity;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.view.order.flow.OrderFlowView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class OrderFlowPresenter implements OrderFlowContract {

  private OrderFlowView view;
  private OrderService model;
  private int pageIndex = 1;
  private CompositeDisposable disposables = new CompositeDisposable();

  public OrderFlowPresenter(OrderFlowView view) {
    this.view = view;
    model = new OrderServiceImpl();
  }

  @Override public void detach() {
    disposables.dispose();
  }

  @Override public void loadFlow() {
    // The order number is checked first, so when both numbers are missing only the order-number
    // message shows. Either failed check returns without sending a request.
    if (CollectionUtils.isEmpty(view.getOrderNo())) {
      view.showError("订单号获取失败");
      return;
    }
    if (CollectionUtils.isEmpty(view.getExpressNo())) {
      view.showError("运单号获取失败");
      return;
    }
    model.getLogistics(view.getExpressNo(), view.getOrderNo(), new ApiCallback<OrderFlowEntity>() {
      @Override public void onNetError() {
        view.onRetry();
      }

      @Override public void onError(int code, String message) {
        view.showError(message);
      }

      @Override public void onSubscribe(Disposable disposable) {
        disposables.add(disposable);
      }

      @Override public void onSuccess(OrderFlowEntity entity) {
        // A null entity and an entity whose logistics list is empty both end in showEmpty.
        if (!CollectionUtils.isEmpty(entity) && !CollectionUtils.isEmpty(entity.getSyncOrderLosisticsDatas())) {
          view.showFlow(entity);
        } else {
          view.showEmpty();
        }
      }

      @Override public void onLogout() {
        view.logout();
      }

      @Override public void onComplete() {

      }
    });
  }
}
