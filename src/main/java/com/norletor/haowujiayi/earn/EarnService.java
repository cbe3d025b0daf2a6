/*
 * Declares the earnings requests a caller can make. They cover user info, per-shop income and
 * order detail, group profit and order detail, and a per-shop withdrawal. Each method returns
 * nothing and delivers its result through the supplied ApiCallback.
 */
package com.norletor.haowujiayi.earn;

import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.entities.response.EarnDetailEntity;
import com.norletor.haowujiayi.entities.response.ShopEarnEntity;
import com.norletor.haowujiayi.entities.response.UserInfoEntity;

import java.util.Map;

public interface EarnService {

    void getUserInfo(ApiCallback<UserInfoEntity> callback);

    void getShopEarn(String shopIdx, ApiCallback<ShopEarnEntity> callback);

    void getGroupProfit(ApiCallback<Map<String, String>> callback);

    void getShopOrderDetail(String shopIdx, ApiCallback<EarnDetailEntity> callback);

    void getGroupOrderDetail(ApiCallback<Map<String, String>> callback);

    void getDrawMoney(String shopIdx, ApiCallback<String> callback);
}
