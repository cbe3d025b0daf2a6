/*
 * Turns a pay choice into a payment order: it copies the pay type and the view's shop fields into
 * a PayInfoBody, asks ShopServiceImpl for pay info and passes the order to PayView. Loading shows
 * when the request subscribes and hides in onComplete, which ApiObserver also calls after errors,
 * so the indicator hides after failures too.
 */
package com.norletor.haowujiayi.presenter.shop;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.api.shop.ShopServiceImpl;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.entities.request.PayInfoBody;
import com.norletor.haowujiayi.entities.response.PayinfoOrderEntity;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.view.pay.PayView;

/**
 * Builds a payment request from the view's shop info and hands the returned order to the view.
 */
public class PayPresenterImpl implements PayPresenter {

    private PayView view;
    private ShopServiceImpl model;
    /**
     * Every request's Disposable, cancelled together by detach.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public PayPresenterImpl(PayView view) {
        this.view = view;
        model = new ShopServiceImpl();
    }

    @Override
    public void detach() {
        disposables.dispose();
    }

    @Override
    public void submitPayment() {
        // Without shop info no request is built, since every body field except the recharge type
        // comes from it.
        if (view.getShopInfo() == null) {
            ToastUtil.show("没有获取到店铺信息");
            return;
        }

        PayInfoBody body = new PayInfoBody();
        body.setRechargeType(view.getPayType());
        // getShopInfo is called once per field, so the body is only consistent if the view returns
        // the same shop each time.
        body.setShopIdx(view.getShopInfo().getIdx());
        body.setUserAccount(view.getShopInfo().getOpenId());
        body.setUserName(view.getShopInfo().getWxNickName());
        body.setUserIdx(view.getShopInfo().getUserIdx());
        // body is effectively final, so the callback below can still read it when the answer
        // arrives.
        model.getPayInfo(body, new ApiCallback<PayinfoOrderEntity>() {
            @Override
            public void onNetError() {
                // Uses a string resource, while the other toasts here pass literal text.
                ToastUtil.show(R.string.net_error);
            }

            // errorMsg may be empty when the server sent no msg, leaving only the label.
            @Override
            public void onError(int errorCode, String errorMsg) {
                // The server message is shown after a payment-error label.
                ToastUtil.show("支付错误："+errorMsg);
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                disposables.add(disposable);
                view.showLoading("");
            }

            @Override
            public void onSuccess(PayinfoOrderEntity response) {
                // The fee passed to the view is read from the request body, alongside the
                // response.
                view.onPayOrderLoaded(body.getOrderFee(),response);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onLogout() {
                view.logout();
            }
        });


    }
}
