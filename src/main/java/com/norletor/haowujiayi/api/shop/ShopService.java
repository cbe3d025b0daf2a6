/*
 * Declares the shop calls shared through the interface: opening info, binding a shop, fetching a
 * shop barcode, and loading a shop's data by ID, all answered asynchronously through an
 * ApiCallback.
 */
package com.norletor.haowujiayi.api.shop;

import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.entities.request.ShopBindBody;
import com.norletor.haowujiayi.entities.response.ShopDataEntity;
import com.norletor.haowujiayi.entities.response.ShopOpenEntity;

public interface ShopService {
    void getShopOpenInfo(ApiCallback<ShopOpenEntity> callback);
    void bindShop(ShopBindBody body, ApiCallback<String> callback);
    void getShopBarcode(String shopId, ApiCallback<String> callback);
    void getShopData(String shopId, ApiCallback<ShopDataEntity> callback);
}
