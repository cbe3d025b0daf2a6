package com.norletor.haowujiayi.presenter.shop;

import com.norletor.haowujiayi.presenter.BasePresenter;

/**
 * Presenter contract for the shop screen: open-status check, shop data and barcode result.
 */
public interface ShopContract extends BasePresenter {

  // 查询是否已开店
  void openShop();

  // 获取店铺数据
  void loadShopData();

  void fetchShopResult();
}
