/*
 * Drives the shop screen through three requests. openShop asks for the shop's open state. A null
 * answer shows the not-open view and starts loadAdCodes, while an answer with a shop is stored on
 * HWJYApp and shown. loadShopData and fetchShopResult each request data for the shop id the view
 * reports. Every request adds its subscription to one CompositeDisposable that detach disposes.
 * openShop and fetchShopResult show loading in onSubscribe and hide it in onComplete.
 */
package com.norletor.haowujiayi.presenter.shop;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.home.HomeRepository;
import com.norletor.haowujiayi.api.shop.ShopService;
import com.norletor.haowujiayi.api.shop.ShopServiceImpl;
import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.core.util.Logger;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.entities.response.AdCodeEntity;
import com.norletor.haowujiayi.entities.response.ShopDataEntity;
import com.norletor.haowujiayi.entities.response.ShopOpenEntity;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.view.main.shop.ShopView;

import java.util.Collections;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ShopPresenter implements ShopContract {

  private ShopView view;
  private ShopService model;
  private HomeRepository adCodeModel;
  private CompositeDisposable disposables = new CompositeDisposable();

  public ShopPresenter(ShopView view) {
    this.view = view;
    model = new ShopServiceImpl();
    adCodeModel = new HomeRepository();
  }

  @Override public void detach() {
    disposables.dispose();
  }

  @Override public void openShop() {
    model.getShopOpenInfo(new ApiCallback<ShopOpenEntity>() {
      @Override public void onNetError() {
        view.onRetry();
      }

      @Override public void onError(int code, String message) {
        Logger.logError(code + ":" + message);
        view.showError();
      }

      @Override public void onSubscribe(Disposable disposable) {
        view.showLoading("获取店铺中...");
        disposables.add(disposable);
      }

      @Override public void onSuccess(ShopOpenEntity entity) {
        // A null entity is the not-open case and the only path that calls loadAdCodes. A non-null
        // entity is cached on the HWJYApp instance before the view sees it.
        if (entity == null) {
          view.showNotOpenView();
          loadAdCodes();
        } else {
          HWJYApp.getInstance().setShopOpen(entity);
          view.showShopOpen(entity);
        }
      }

      @Override public void onLogout() {
        view.logout();
      }

      @Override public void onComplete() {
        view.hideLoading();
      }
    });
  }

  @Override public void loadShopData() {
    // Both this request and fetchShopResult pass the view's getShopId() value.
    model.getShopData(view.getShopId(), new ApiCallback<ShopDataEntity>() {
      // Network errors are ignored here, unlike in openShop and fetchShopResult, and no loading is
      // shown for this request.
      @Override public void onNetError() {

      }

      @Override public void onError(int code, String message) {
        Logger.logError(code + ":" + message);
        view.showShopDataError();
      }

      @Override public void onSubscribe(Disposable disposable) {
        disposables.add(disposable);
      }

      @Override public void onSuccess(ShopDataEntity entity) {
        view.showShopData(entity);
      }

      @Override public void onLogout() {
        view.logout();
      }

      @Override public void onComplete() {

      }
    });
  }

  @Override public void fetchShopResult() {
    model.getShopBarcode(view.getShopId(), new ApiCallback<String>() {
      @Override public void onNetError() {
        // A network error only shows a toast, and the view gets no call.
        ToastUtil.show(R.string.net_error);
      }

      // Any error code, not just a particular one, reports that the shop QR code could not be had.
      @Override public void onError(int code, String message) {
        view.showShopCodeError();
      }

      @Override public void onSubscribe(Disposable disposable) {
        view.showLoading("请稍候...");
        disposables.add(disposable);
      }

      @Override public void onSuccess(String code) {
        view.showShopCode(code);
      }

      @Override public void onLogout() {
        view.logout();
      }

      @Override public void onComplete() {
        view.hideLoading();
      }
    });
  }

  /**
   * Requests entries under a fixed key and passes them to showAdList sorted by ascending weight. A
   * null list is passed on as null.
   */
  public void loadAdCodes() {
    adCodeModel.loadAd("apppriviledge", new ApiCallback<List<AdCodeEntity>>() {
      @Override public void onNetError() {
        view.onRetry();
      }

      @Override public void onError(int code, String message) {
        // A network error goes to onRetry but a server error goes to showRetry; these are two
        // separate view calls.
        view.showRetry();
      }

      @Override public void onSubscribe(Disposable disposable) {
        disposables.add(disposable);
      }

      @Override public void onSuccess(List<AdCodeEntity> entities) {
        if (entities != null) {
          try {
            // Sorts in place, smallest weight first, using each weight's own compareTo, so weights
            // 3 and 1 end up ordered 1, 3.
            Collections.sort(entities, (entity, other) -> {
              return entity.getWeight().compareTo(other.getWeight());
            });
          } catch (Exception e) {
          }
        }
        // Reached even when sorting threw, for example on a null weight, because the catch
        // swallows any exception. The view may then get the list in unsorted order.
        view.showAdList(entities);
      }

      @Override public void onLogout() {

      }

      @Override public void onComplete() {

      }
    });
  }
}
