/*
 * Drives the mine tab: each load calls one service and passes its answer to MineView. All loads
 * share MineCallback, which registers the request for detach, shows a load error for server
 * errors, asks for a retry without network and logs out on an expired token. loadShopInfo also
 * stores the shop in HWJYApp, and the loads that need a shop id read it from HWJYApp at call time.
 */
package com.norletor.haowujiayi.presenter.main.mine;

import com.norletor.haowujiayi.api.home.HomeDataSource;
import com.norletor.haowujiayi.api.shop.ShopService;
import com.norletor.haowujiayi.api.shop.ShopServiceImpl;
import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.earn.EarnServiceImpl;
import com.norletor.haowujiayi.entities.response.AdCodeEntity;
import com.norletor.haowujiayi.entities.response.DrawProfitEntity;
import com.norletor.haowujiayi.entities.response.ShopEarnEntity;
import com.norletor.haowujiayi.entities.response.ShopOpenEntity;
import com.norletor.haowujiayi.entities.response.UserInfoEntity;
import com.norletor.haowujiayi.entities.response.UserInviteEntity;
import com.norletor.haowujiayi.home.HomeRepository;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.view.main.mine.MineView;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Loads the mine tab's figures. A server error ends the refresh; a network error asks for a
 * retry. The invite banner is the first ad of "mine_invite"; the profit multipliers are the ads
 * of "profit_multiple", whose info is the user level they belong to.
 */
public class MinePresenter implements MinePresenterContract {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final EarnServiceImpl earnService = new EarnServiceImpl();
    private final ShopService shopService = new ShopServiceImpl();
    private final HomeDataSource adService = new HomeRepository();
    private final MineView view;

    public MinePresenter(MineView view) {
        this.view = view;
    }

    @Override
    public void loadUserInfo() {
        earnService.getUserInfo(new MineCallback<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity data) {
                // Called with null when the envelope had no data.
                view.showUserInfo(data);
            }
        });
    }

    /** Without a shop the tab asks the user to set one up. */
    @Override
    public void loadShopInfo() {
        shopService.getShopOpenInfo(new MineCallback<ShopOpenEntity>() {
            @Override
            public void onSuccess(ShopOpenEntity data) {
                // Stored before the view is told, even when null, so HWJYApp also reflects a
                // missing shop; a null arrives when the envelope had no data.
                HWJYApp.getInstance().setShopOpen(data);
                if (data == null) {
                    view.showNoShop();
                } else {
                    view.showShopOpen(data);
                }
            }
        });
    }

    @Override
    public void loadInviteAd() {
        adService.loadAd("mine_invite", new MineCallback<List<AdCodeEntity>>() {
            @Override
            public void onSuccess(List<AdCodeEntity> data) {
                // A null or empty list leaves the banner as it was; the view is only given the
                // first ad.
                if (data != null && !data.isEmpty()) {
                    view.showAdCode(data.get(0));
                }
            }
        });
    }

    @Override
    public void loadShopEarn() {
        earnService.getShopEarn(HWJYApp.getInstance().getShopId(), new MineCallback<ShopEarnEntity>() {
            @Override
            public void onSuccess(ShopEarnEntity data) {
                view.showShopEarn(data);
            }
        });
    }

    /** The invite figures: how many people the user invited and what they returned. */
    @Override
    public void loadUserInvite() {
        earnService.getGroupInfo(new MineCallback<UserInviteEntity>() {
            @Override
            public void onSuccess(UserInviteEntity data) {
                view.showUserInvite(data);
            }
        });
    }

    @Override
    public void loadDrawMoney() {
        // The amount is passed on as the string the server sent, without parsing.
        earnService.getDrawMoney(HWJYApp.getInstance().getShopId(), new MineCallback<String>() {
            @Override
            public void onSuccess(String data) {
                view.showDrawMoney(data);
            }
        });
    }

    @Override
    public void loadAdCodes() {
        adService.loadAd("profit_multiple", new MineCallback<List<AdCodeEntity>>() {
            @Override
            public void onSuccess(List<AdCodeEntity> data) {
                // The list is passed as-is, and is null when no data came back.
                view.showAdCodes(data);
            }
        });
    }

    @Override
    public void loadDrawProfit() {
        earnService.getDrawOrderProfit(HWJYApp.getInstance().getShopId(), new MineCallback<DrawProfitEntity>() {
            @Override
            public void onSuccess(DrawProfitEntity data) {
                view.showDrawProfit(data);
            }
        });
    }

    @Override
    public void detach() {
        // Cancels every load still running, so the view gets no callback from them afterwards.
        disposables.dispose();
    }

    /**
     * An inner class, not static, so it reaches this presenter's disposables and view; subclasses
     * only supply onSuccess.
     */
    private abstract class MineCallback<T> extends ApiCallback<T> {
        @Override
        public void onSubscribe(Disposable disposable) {
            disposables.add(disposable);
        }

        @Override
        public void onError(int code, String msg) {
            // code and msg are ignored: every server error ends in the same load-error state.
            view.showLoadError();
        }

        @Override
        public void onNetError() {
            view.onRetry();
        }

        @Override
        public void onLogout() {
            view.logout();
        }

        /**
         * Nothing to close here, since no loading is shown when these requests start.
         */
        @Override
        public void onComplete() {
        }
    }
}
