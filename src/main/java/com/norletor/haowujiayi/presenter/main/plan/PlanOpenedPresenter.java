/*
 * Drives the plan tab through the shop, VIP, earn and home services. Every request goes through
 * the inner Callback, which registers it for detach and logs out on an expired token. By default
 * Callback ignores errors and routes no-network into onError, so each override decides both cases
 * at once. Shop status stores the shop in HWJYApp and then chains a user refresh, which compares
 * the new level with the stored one to decide on the level-up popup.
 */
package com.norletor.haowujiayi.presenter.main.plan;

import com.norletor.haowujiayi.api.home.HomeDataSource;
import com.norletor.haowujiayi.api.shop.ShopService;
import com.norletor.haowujiayi.api.shop.ShopServiceImpl;
import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.earn.EarnService;
import com.norletor.haowujiayi.earn.EarnServiceImpl;
import com.norletor.haowujiayi.entities.response.AdCodeEntity;
import com.norletor.haowujiayi.entities.response.ShopOpenEntity;
import com.norletor.haowujiayi.entities.response.UserInfoEntity;
import com.norletor.haowujiayi.entities.response.VIPLevelUpEntity;
import com.norletor.haowujiayi.entities.response.VIPNowEntity;
import com.norletor.haowujiayi.home.HomeRepository;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.view.main.plan.PlanOpenedView;
import com.norletor.haowujiayi.vip.VipService;
import com.norletor.haowujiayi.vip.VipServiceImpl;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Loads the plan tab: the shop (kept in HWJYApp), the figures and goals of the next level, the
 * ads, and the user, whose level rising shows the level-up popup.
 */
public class PlanOpenedPresenter implements IPlanOpenedPresenter {
    /**
     * Ad code of the plan banner, passed to HomeRepository.loadAd.
     */
    private static final String PLAN_AD = "plan_banner";
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final ShopService shopService = new ShopServiceImpl();
    private final VipService vipService = new VipServiceImpl();
    private final HomeDataSource homeRepository = new HomeRepository();
    private final EarnService earnService = new EarnServiceImpl();
    private final PlanOpenedView view;

    public PlanOpenedPresenter(PlanOpenedView view) {
        this.view = view;
    }

    @Override
    public void loadShopOpenStatus() {
        shopService.getShopOpenInfo(new Callback<ShopOpenEntity>() {
            @Override
            public void onSuccess(ShopOpenEntity shop) {
                HWJYApp.getInstance().setShopOpen(shop);
                if (shop == null) {
                    view.showNotice();
                } else {
                    view.showOpenStatus(shop);
                }
                // Runs only after a successful shop answer, so a failed shop load also skips the
                // user refresh.
                loadUserInfo();
            }

            @Override
            public void onError(int code, String msg) {
                view.showEmptyState();
            }

            // Overridden so that lost network asks for a retry instead of going through Callback's
            // default into the empty-state onError above.
            @Override
            public void onNetError() {
                view.onRetry();
            }
        });
    }

    /** Keeps the user in HWJYApp; a level above the one kept shows that level's privileges. */
    private void loadUserInfo() {
        earnService.getUserInfo(new Callback<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity info) {
                // Read before it is replaced, because the comparison needs the previous user.
                UserInfoEntity old = HWJYApp.getInstance().getUserInfo();
                HWJYApp.getInstance().setUserInfo(info);
                // The first load (nothing stored) and an empty answer never show the popup; a null
                // answer is still stored, so the next answer is also compared with nothing.
                if (old == null || info == null) {
                    return;
                }
                int level = info.getGgpoChanneluserExt().getUserLevel();
                // Example: stored level 2 and new level 3 load the ads of "3_privilege" and show
                // the popup with them; level 3 again, or lower, shows nothing.
                if (level > old.getGgpoChanneluserExt().getUserLevel()) {
                    homeRepository.loadAd(level + "_privilege", new Callback<List<AdCodeEntity>>() {
                        @Override
                        public void onSuccess(List<AdCodeEntity> ads) {
                            // Shown only once the ads arrive; if they fail, Callback's empty
                            // onError means no popup at all.
                            view.showUserInfo(info, ads);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void loadVipNow() {
        vipService.getLevelUpData(HWJYApp.getInstance().getShopId(), new Callback<VIPNowEntity>() {
            @Override
            public void onSuccess(VIPNowEntity data) {
                view.showVipNow(data);
            }

            // Also reached without network, since Callback.onNetError calls onError(-1, null).
            @Override
            public void onError(int code, String msg) {
                view.showVipNowError();
            }
        });
    }

    @Override
    public void loadLevelTarget() {
        vipService.getLevelUpConditions(new Callback<VIPLevelUpEntity>() {
            @Override
            public void onSuccess(VIPLevelUpEntity data) {
                view.showLevelUp(data);
            }

            @Override
            public void onError(int code, String msg) {
                view.showLevelUpError();
            }
        });
    }

    @Override
    public void loadAds() {
        homeRepository.loadAd(PLAN_AD, new Callback<List<AdCodeEntity>>() {
            @Override
            public void onSuccess(List<AdCodeEntity> data) {
                view.showAds(data);
            }

            @Override
            public void onError(int code, String msg) {
                // Server errors and lost network both hide the notice, through the same
                // delegation.
                view.hideNotice();
            }
        });
    }

    @Override
    public void detach() {
        disposables.dispose();
    }

    /** Keeps the request for detach and logs out on an expired token; no network counts as an error. */
    private abstract class Callback<T> extends ApiCallback<T> {
        @Override
        public void onSubscribe(Disposable disposable) {
            disposables.add(disposable);
        }

        /**
         * Empty by default, so loads that don't override it fail silently; the user refresh and
         * the privilege ads depend on this.
         */
        @Override
        public void onError(int code, String msg) {
        }

        @Override
        public void onNetError() {
            // Calls the possibly overridden onError, so one override covers both kinds of failure.
            onError(-1, null);
        }

        @Override
        public void onLogout() {
            view.logout();
        }

        @Override
        public void onComplete() {
        }
    }
}
