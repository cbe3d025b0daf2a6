/*
 * Builds a ShopBindBody from a map of account profile fields plus the current shop id and sends it
 * through ShopServiceImpl. The outcome is reported to the view and shown as toasts. The view is
 * expected to be showing loading before bind is called, since the empty-input path and the
 * onNetError and onComplete callbacks all hide it.
 */
package com.norletor.haowujiayi.presenter.shop;

import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.api.shop.ShopService;
import com.norletor.haowujiayi.api.shop.ShopServiceImpl;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.entities.request.ShopBindBody;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.view.shop.bind.BindWxView;

import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ShopBindPresenter implements ShopBindContract {

  private BindWxView view;
  private ShopService model;
  private CompositeDisposable disposables = new CompositeDisposable();

  public ShopBindPresenter(BindWxView view) {
    this.view = view;
    model = new ShopServiceImpl();
  }

  @Override public void detach() {
    disposables.dispose();
  }

  @Override public void bind(Map<String, String> map) {
    // A null or empty map sends no request, and hiding loading here ends the wait the caller
    // started.
    if (map == null || map.keySet().size() == 0) {
      view.hideLoading();
      return;
    }
    ShopBindBody body = new ShopBindBody();
    body.setChannalshopIdx(HWJYApp.getInstance().getShopId());
    body.setHeadImage(map.get("profile_image_url"));
    body.setOpenid(map.get("openid"));
    // The same openid value fills both openid fields of the body.
    body.setOpenIdGzh(map.get("openid"));
    body.setRealName(map.get("name"));
    // Only the exact value "男" maps to 1; any other gender string, or none, maps to 0.
    body.setSex("男".equals(map.get("gender")) ? 1 : 0);
    body.setUnionId(map.get("unionid"));
    body.setWxNickName(map.get("screen_name"));
    model.bindShop(body, new ApiCallback<String>() {
      @Override public void onNetError() {
        view.hideLoading();
      }

      @Override public void onError(int code, String message) {
        // The server message is both toasted and passed to onBindResult. Loading is hidden in
        // onNetError and onComplete, not here.
        ToastUtil.show(message);
        view.onBindResult(message);
      }

      @Override public void onSubscribe(Disposable disposable) {
        disposables.add(disposable);
      }

      @Override public void onSuccess(String message) {
        ToastUtil.show(message);
        view.onBindComplete();
      }

      @Override public void onLogout() {
        view.logout();
      }

      @Override public void onComplete() {
        view.hideLoading();
      }
    });
  }
}
