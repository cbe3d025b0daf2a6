/*
 * Declares the order queries: the shop's upgrade order, a paged order list filtered by status, one
 * order's detail, and logistics for a sub-order within an order, all answered through an
 * ApiCallback.
 */
package com.norletor.haowujiayi.api.order;

import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.entities.response.OrderDetailEntity;
import com.norletor.haowujiayi.entities.response.OrderEntity;
import com.norletor.haowujiayi.entities.response.OrderFlowEntity;
import com.norletor.haowujiayi.entities.response.OrderInfoByshopEntity;

public interface OrderService {
    void getUpgradeOrderByShop(ApiCallback<OrderInfoByshopEntity> callback);
    void listOrders(String shopId, int page, int status, ApiCallback<OrderEntity> callback);
    void getOrderDetail(String orderNo, ApiCallback<OrderDetailEntity> callback);
    void getLogistics(String suborderno, String orderno, ApiCallback<OrderFlowEntity> callback);
}
