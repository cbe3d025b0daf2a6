/*
 * Loads the current shop's orders page by page, plus a per-shop order summary, and feeds both to
 * one view. loadFirstPage and loadNextPage only set pageIndex and then call the shared loadOrders.
 * The loadOrders callbacks read pageIndex again to choose between replacing and appending the
 * list, and to undo a failed step. Every subscription goes into one CompositeDisposable that
 * detach disposes.
 */
package com.norletor.haowujiayi.presenter.orderlist;

import com.norletor.haowujiayi.api.order.OrderService;
import com.norletor.haowujiayi.api.order.OrderServiceImpl;
import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.core.util.Logger;
import com.norletor.haowujiayi.entities.response.OrderEntity;
import com.norletor.haowujiayi.entities.response.OrderInfoByshopEntity;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.view.order.list.OrderContentView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class OrderListPresenter implements OrderListContract {

  private OrderService model;
  private OrderContentView view;
  /**
   * One-based page number sent with each request. loadFirstPage resets it, and loadNextPage
   * increments it before loading; a failed later page takes it back.
   */
  private int pageIndex = 1;
  private CompositeDisposable disposables = new CompositeDisposable();

  public OrderListPresenter(OrderContentView view) {
    this.view = view;
    model = new OrderServiceImpl();
  }

  /**
   * Sends the shop id held by HWJYApp, the current pageIndex and the view's status at call time.
   * The callbacks read the pageIndex field when the answer arrives, not a captured copy.
   */
  private void loadOrders() {
    model.listOrders(HWJYApp.getInstance().getShopId(), pageIndex, view.getStatus(), new ApiCallback<OrderEntity>() {
      @Override public void onNetError() {
        Logger.logError("nonet");
        // Without network the first page shows an error, while later pages call finishLoadMore instead.
        // A failed later page is asked for again by the next loadNextPage.
        if (pageIndex == 1) {
          view.showNoNetwork();
        } else {
          pageIndex--;
          view.finishLoadMore();
        }
      }

      @Override public void onError(int code, String message) {
        // Unlike the network case, a server error shows the same error view on every page,
        // including the first.
        if (pageIndex > 1) pageIndex--;
        view.showServerError();
      }

      @Override public void onSubscribe(Disposable disposable) {
        disposables.add(disposable);
      }

      @Override public void onSuccess(OrderEntity entity) {
        boolean hasMore;
        // pages hold 10 orders each
        if (pageIndex == 1) {
          if (entity != null) {
            // hasMore is true while orders remain past this page. With a total of 25, page 2 gives
            // 25 > 20, which is true, and page 3 gives 25 > 30, which is false.
            hasMore = entity.getTotal() > pageIndex * 10;
            view.showList(hasMore, entity.getRecords());
            return;
          }
        } else {
          if (entity != null) {
            hasMore = entity.getTotal() > pageIndex * 10;
            view.appendList(hasMore, entity.getRecords());
            return;
          }
        }
        // Reached only for a null entity, on any page. Even a later page then calls showList
        // rather than appendList, with no records and hasMore false.
        view.showList(false, null);

      }

      @Override public void onLogout() {
        view.logout();
      }

      @Override public void onComplete() {

      }
    });
  }

  @Override public void detach() {
    disposables.dispose();
  }

  @Override public void loadFirstPage() {
    pageIndex = 1;
    loadOrders();
  }

  @Override public void loadNextPage() {
    pageIndex++;
    loadOrders();
  }

  @Override public void loadOrderInfo() {
    model.getUpgradeOrderByShop(new ApiCallback<OrderInfoByshopEntity>() {
      @Override public void onNetError() {

      }

      @Override public void onError(int code, String message) {
        // Any server error ends in showNoShopInfo, while network errors and logout are ignored for
        // this request.
        view.showNoShopInfo();
      }

      @Override public void onSubscribe(Disposable disposable) {
        disposables.add(disposable);
      }

      @Override public void onSuccess(OrderInfoByshopEntity entity) {
        view.showShopInfo(entity);
      }

      @Override public void onLogout() {

      }

      @Override public void onComplete() {

      }
    });
  }
}
