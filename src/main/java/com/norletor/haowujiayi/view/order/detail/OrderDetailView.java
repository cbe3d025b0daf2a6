/*
 * Declares how a presenter hands the order and its logistics flow to the detail screen;
 * implementations must accept a null argument.
 */
package com.norletor.haowujiayi.view.order.detail;

import com.norletor.haowujiayi.entities.response.OrderDetailEntity;
import com.norletor.haowujiayi.entities.response.OrderFlowEntity;

/**
 * The order detail screen: each show method also takes null, which stands for a failed load.
 */
public interface OrderDetailView {
    void showDetail(OrderDetailEntity data);

    void showFlow(OrderFlowEntity data);
}
