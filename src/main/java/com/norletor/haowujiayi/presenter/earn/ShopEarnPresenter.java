/*
 * Loads earnings for one shop. The summary and the order detail use the shop id taken from the
 * view, while the pending withdrawable amount uses the shop id held by the application object.
 * Each request shows loading on subscribe, adds its disposable to a composite that detach
 * disposes, hides loading on complete and passes logout to the view. On error, the summary shows
 * an empty state, the detail shows an empty detail area, and the draw amount is shown as null.
 * loadDrawProfit is public but outside the contract, so callers need the concrete type.
 */
package com.norletor.haowujiayi.presenter.earn;

import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.entities.response.DrawProfitEntity;
import com.norletor.haowujiayi.entities.response.EarnDetailEntity;
import com.norletor.haowujiayi.entities.response.ShopEarnEntity;
import com.norletor.haowujiayi.earn.EarnService;
import com.norletor.haowujiayi.earn.EarnServiceImpl;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.view.earn.shopearn.ShopEarnView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ShopEarnPresenter implements ShopEarnPresenterContract {

    /**
     * Shared by all three loaders. After detach, requests added here are disposed right away.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private EarnService model;
    private ShopEarnView view;

    public ShopEarnPresenter(ShopEarnView view) {
        this.view = view;
        model = new EarnServiceImpl();
    }

    @Override
    public void detach() {
        disposables.dispose();
    }

    @Override
    public void loadShopEarn() {
        model.getShopEarn(view.getShopId(), new ApiCallback<ShopEarnEntity>() {
            @Override
            public void onNetError() {
                view.onRetry();
            }

            @Override
            public void onError(int errorCode, String message) {
                view.showEmpty();
            }

            @Override
            public void onSubscribe(Disposable d) {
                view.showLoading();
                disposables.add(d);
            }

            @Override
            public void onSuccess(ShopEarnEntity data) {
                view.showShopEarn(data);
            }

            @Override
            public void onLogout() {
                view.logout();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void loadEarnDetail() {
        model.getShopOrderDetail(view.getShopId(), new ApiCallback<EarnDetailEntity>() {
            // A network failure on the detail request is not reported to the view, unlike the
            // summary and draw-amount requests, which offer a retry.
            @Override
            public void onNetError() {

            }

            @Override
            public void onError(int errorCode, String message) {
                view.showDetailEmpty();
            }

            @Override
            public void onSubscribe(Disposable d) {
                view.showLoading();
                disposables.add(d);
            }

            @Override
            public void onSuccess(EarnDetailEntity data) {
                view.showEarnDetail(data);
            }

            @Override
            public void onLogout() {
                view.logout();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * 加载待提取的利润
     */
    public void loadDrawProfit() {
        // Without a shop id on the application object, no request is made and the view receives
        // null. That is the same value it gets on a server error, so showDrawProfit must handle
        // null.
        if (CollectionUtils.isEmpty(HWJYApp.getInstance().getShopId())) {
            view.showDrawProfit(null);
            return;
        }
        model.getDrawMoney(HWJYApp.getInstance().getShopId(), new ApiCallback<String>() {
            @Override
            public void onNetError() {
                view.onRetry();
            }

            @Override
            public void onError(int errorCode, String message) {
                view.showDrawProfit(null);
            }

            @Override
            public void onSubscribe(Disposable d) {
                view.showLoading();
                disposables.add(d);
            }

            @Override
            public void onSuccess(String data) {
                // The service returns only the amount as a string, so it is wrapped in a new
                // entity with just the waiting amount set.
                DrawProfitEntity profit = new DrawProfitEntity();
                profit.setWaittingMoney(data);
                view.showDrawProfit(profit);
            }

            @Override
            public void onLogout() {
                view.logout();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }
}
