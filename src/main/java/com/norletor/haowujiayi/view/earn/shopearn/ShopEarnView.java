package com.norletor.haowujiayi.view.earn.shopearn;

import com.norletor.haowujiayi.app.LoadingView;
import com.norletor.haowujiayi.entities.response.DrawProfitEntity;
import com.norletor.haowujiayi.entities.response.EarnDetailEntity;
import com.norletor.haowujiayi.entities.response.ShopEarnEntity;

/**
 * Shared by ShopEarnActivity and ToDrawActivity. Each fills only the callbacks it shows and leaves
 * the rest empty.
 */
public interface ShopEarnView extends LoadingView {
    /**
     * Both implementations return the shop id.
     */
    String getShopId();

    void showShopEarn(ShopEarnEntity entity);

    void showDrawProfit(DrawProfitEntity entity);

    void showEarnDetail(EarnDetailEntity entity);

    /** The summary could not be had. */
    default void showEmpty() {
    }

    /** The earnings by status could not be had. */
    default void showDetailEmpty() {
    }

    void showLoading();

    void hideLoading();
}
