/*
 * Lets the shop-audit presenter read the shop name and avatar path, and report the result.
 */
package com.norletor.haowujiayi.view.shop.auditshop;

import com.norletor.haowujiayi.app.LoadingView;

public interface ShopAuditView extends LoadingView {
    String getShopName();

    String getHeaderPath();

    void showOpenShopFailed();

    void showApplyDialog();
}
