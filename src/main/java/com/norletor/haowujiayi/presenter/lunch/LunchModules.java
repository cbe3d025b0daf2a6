/*
 * Starts the shop-open info and user info loads at the same time and stores each result in the
 * HWJYApp singleton. Both requests add their Disposables to the CompositeDisposable the caller
 * passes in, so cancelling them is up to the caller. StartCallback supplies the empty error and
 * completion handlers both requests share. Only the shop request reacts to logout, by calling
 * LunchView.logout.
 */
package com.norletor.haowujiayi.presenter.lunch;

import com.norletor.haowujiayi.api.account.AccountService;
import com.norletor.haowujiayi.api.account.AccountServiceImpl;
import com.norletor.haowujiayi.earn.EarnService;
import com.norletor.haowujiayi.earn.EarnServiceImpl;
import com.norletor.haowujiayi.api.shop.ShopService;
import com.norletor.haowujiayi.api.shop.ShopServiceImpl;
import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.core.util.RxBus;
import com.norletor.haowujiayi.entities.response.ShopOpenEntity;
import com.norletor.haowujiayi.entities.response.UserInfoEntity;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.view.lunch.LunchView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class LunchModules {
    private LunchView lunchView;
    private AccountService accountService;
    private ShopService shopService;
    private EarnService earnService;

    public LunchModules(LunchView view) {
        this.lunchView = view;
        // All three services are built here. Only the shop and earn services are used by load.
        accountService = new AccountServiceImpl();
        shopService = new ShopServiceImpl();
        earnService = new EarnServiceImpl();
    }

    /**
     * Loads the user's shop and profile into HWJYApp and posts each on RxBus for the tabs.
     */
    public void load(CompositeDisposable disposables) {
        shopService.getShopOpenInfo(new StartCallback<ShopOpenEntity>(disposables) {
            @Override
            public void onSuccess(ShopOpenEntity shop) {
                // Stored even when null; only a non-null shop is posted on RxBus.
                HWJYApp.getInstance().setShopOpen(shop);
                if (shop != null) {
                    RxBus.getInstance().post(shop);
                }
            }

            @Override
            public void onLogout() {
                // Overrides StartCallback's empty logout, so a logout answer to the shop request
                // sends the launch view to logout.
                lunchView.logout();
            }
        });
        // Has no logout override, so a logout answer here does nothing, and only the shop request
        // triggers lunchView.logout.
        earnService.getUserInfo(new StartCallback<UserInfoEntity>(disposables) {
            @Override
            public void onSuccess(UserInfoEntity userInfo) {
                // Stored even when null, as with the shop; only a non-null profile is posted.
                HWJYApp.getInstance().setUserInfo(userInfo);
                if (userInfo != null) {
                    RxBus.getInstance().post(userInfo);
                }
            }
        });
    }

    /** A start-up load: kept with the screen's other requests; failures leave what was there. */
    private abstract static class StartCallback<T> extends ApiCallback<T> {
        private final CompositeDisposable disposables;

        StartCallback(CompositeDisposable disposables) {
            this.disposables = disposables;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // Uses the caller's CompositeDisposable, not one owned here, so disposing it cancels
            // both start-up requests.
            disposables.add(disposable);
        }

        @Override
        public void onError(int code, String msg) {
        }

        @Override
        public void onNetError() {
        }

        @Override
        public void onLogout() {
        }

        @Override
        public void onComplete() {
        }
    }
}
