/*
 * Callbacks the mine-screen presenter uses to push results to its view. There is one show method
 * per response entity, plus loading, error, empty and no-shop states.
 */
package com.norletor.haowujiayi.view.main.mine;

import com.norletor.haowujiayi.app.LoadingView;
import com.norletor.haowujiayi.entities.response.AdCodeEntity;
import com.norletor.haowujiayi.entities.response.DrawProfitEntity;
import com.norletor.haowujiayi.entities.response.ShopEarnEntity;
import com.norletor.haowujiayi.entities.response.ShopOpenEntity;
import com.norletor.haowujiayi.entities.response.UserInfoEntity;
import com.norletor.haowujiayi.entities.response.UserInviteEntity;

import java.util.List;

public interface MineView  extends LoadingView {
    void showUserInfo(UserInfoEntity entity);

    void showShopOpen(ShopOpenEntity entity);

    void showShopEarn(ShopEarnEntity entity);

    void showUserInvite(UserInviteEntity entity);

    void showDrawProfit(DrawProfitEntity entity);

    /**
     * Ad codes arrive either as a whole list or as a single entity, through two separate entry
     * points.
     */
    void showAdCodes(List<AdCodeEntity> list);
    void showAdCode(AdCodeEntity entity);

    /**
     * Asks the view for a token. It returns nothing, so any result has to come back some other
     * way.
     */
    void getToken();

    void showNoShop();

    void showLoading();

    void showLoadError();

    void showEmpty();
    /**
     * The withdrawable amount, in fen as the server gives it.
     */
    void showDrawMoney(String drawMoney);
}
