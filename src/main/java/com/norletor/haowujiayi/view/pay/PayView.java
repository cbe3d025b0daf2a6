/*
 * Declares what a pay presenter reads from the screen, the shop and the chosen pay type, and the
 * callback that returns the pay order with its result code.
 */
package com.norletor.haowujiayi.view.pay;

import com.norletor.haowujiayi.app.LoadingView;
import com.norletor.haowujiayi.entities.response.PayinfoOrderEntity;
import com.norletor.haowujiayi.entities.response.ShopOpenEntity;

/**
 * The pay screen: the shop to pay for, the chosen pay type, and the order to pay.
 */
public interface PayView extends LoadingView {
    ShopOpenEntity getShopInfo();

    int getPayType();

    void onPayOrderLoaded(int code, PayinfoOrderEntity data);
}
