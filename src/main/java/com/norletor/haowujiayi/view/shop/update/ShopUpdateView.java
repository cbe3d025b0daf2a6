/*
 * Contract for the shop update screen: the inputs it supplies and the outcomes it is told about.
 */
package com.norletor.haowujiayi.view.shop.update;

import com.norletor.haowujiayi.app.LoadingView;

public interface ShopUpdateView extends LoadingView {
    String getImagePath();

    String getShopName();

    void showError(String message);

    void onCommitSuccess();
}
