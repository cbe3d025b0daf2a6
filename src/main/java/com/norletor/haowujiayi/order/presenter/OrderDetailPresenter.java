/*
 * Loads an order's details and its logistics flow through OrderServiceImpl and passes each result
 * to the view. Both requests register their subscriptions in one shared CompositeDisposable, which
 * detach disposes. Both report a server error by passing null to the matching view method. Network
 * errors, logout and completion are ignored.
 */
package com.norletor.haowujiayi.order.presenter;

import com.norletor.haowujiayi.api.order.OrderService;
import com.norletor.haowujiayi.api.order.OrderServiceImpl;
import com.norletor.haowujiayi.entities.response.OrderDetailEntity;
import com.norletor.haowujiayi.entities.response.OrderFlowEntity;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.view.order.detail.OrderDetailView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class OrderDetailPresenter implements OrderDetailContract {

  /**
   * Shared by both requests. Once detach has disposed it, RxJava disposes any subscription added
   * afterwards straight away, so a detached presenter can't run requests again.
   */
  private CompositeDisposable disposables = new CompositeDisposable();
  private OrderService model;
  private OrderDetailView view;

  public OrderDetailPresenter(OrderDetailView view) {
    this.view = view;
    model = new OrderServiceImpl();
  }

  @Override public void detach() {
    disposables.dispose();
  }

  @Override public void loadOrderDetail(String orderNo) {
    model.getOrderDetail(orderNo, new ApiCallback<OrderDetailEntity>() {
      @Override public void onNetError() {

      }

      @Override public void onError(int code, String message) {
        // A server error reaches the view as a null entity, so showDetail must treat null as a
        // failure. A network error leaves the view unchanged.
        view.showDetail(null);
      }

      @Override public void onSubscribe(Disposable disposable) {
        disposables.add(disposable);
      }

      @Override public void onSuccess(OrderDetailEntity entity) {
        view.showDetail(entity);
      }

      @Override public void onLogout() {

      }

      @Override public void onComplete() {

      }
    });
  }

  @Override public void loadOrderFlow(String shopIdx, String batchNo) {
    model.getLogistics(shopIdx, batchNo, new ApiCallback<OrderFlowEntity>() {
      @Override public void onNetError() {

      }

      @Override public void onError(int code, String message) {
        view.showFlow(null);
      }

      @Override public void onSubscribe(Disposable disposable) {
        disposables.add(disposable);
      }

      @Override public void onSuccess(OrderFlowEntity entity) {
        view.showFlow(entity);
      }

      @Override public void onLogout() {

      }

      @Override public void onComplete() {

      }
    });
  }
}
