/*
 * Mine tab loads; none takes arguments or returns a value, so in MinePresenter every result
 * reaches the screen through MineView.
 */
package com.norletor.haowujiayi.presenter.main.mine;

import com.norletor.haowujiayi.presenter.BasePresenter;

/**
 * The mine tab's loads. The shop-dependent ones (shop earn, invite figures, draw money) follow
 * the shop; the ad codes and the draw profit follow the user.
 */
public interface MinePresenterContract extends BasePresenter {
    void loadUserInfo();

    void loadShopInfo();

    void loadInviteAd();

    void loadShopEarn();

    void loadUserInvite();

    void loadDrawMoney();

    void loadAdCodes();

    void loadDrawProfit();
}
