/*
 * Interface a shop screen implements so a presenter can push shop data, open status, the code
 * image, the ad list, and loading, error or retry states into it. The presenter also reads back
 * the shop name and id through it.
 */
package com.norletor.haowujiayi.view.main.shop;

import com.norletor.haowujiayi.app.LoadingView;
import com.norletor.haowujiayi.entities.response.AdCodeEntity;
import com.norletor.haowujiayi.entities.response.ShopDataEntity;
import com.norletor.haowujiayi.entities.response.ShopOpenEntity;

import java.util.List;

public interface ShopView extends LoadingView {

    void showShopData(ShopDataEntity shopData);

    String getShopName();

    void showShopOpen(ShopOpenEntity shopOpen);

    void showShopCodeError();

    void showShopDataError();

    void showNotOpenView();

    void hideLoading();

    void showShopCode(String code);

    void showAdList(List<AdCodeEntity> adList);

    void showRetry();

    void showError();

    String getShopId();
}
