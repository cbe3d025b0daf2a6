/*
 * Callbacks through which the order-list presenter pushes page results, shop info and error states
 * into the view, plus getStatus, which reports the status code that filters this view's orders.
 */
package com.norletor.haowujiayi.view.order.list;

import com.norletor.haowujiayi.app.LoadingView;
import com.norletor.haowujiayi.entities.response.OrderContentEntity;
import com.norletor.haowujiayi.entities.response.OrderInfoByshopEntity;

import java.util.List;

public interface OrderContentView extends LoadingView {

    int getStatus();

    void showList(boolean hasNext, List<OrderContentEntity> content);

    void showShopInfo(OrderInfoByshopEntity content);

    void showNoShopInfo();

    void showServerError();

    void appendList(boolean hasNext, List<OrderContentEntity> content);

    void showNoNetwork();

    void finishLoadMore();
}
