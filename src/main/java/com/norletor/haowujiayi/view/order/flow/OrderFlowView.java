/*
 * Declares what a logistics presenter reads from the screen, the two numbers that identify the
 * package, and the three outcomes it pushes back: the flow, empty, or an error message.
 */
package com.norletor.haowujiayi.view.order.flow;

import com.norletor.haowujiayi.app.LoadingView;
import com.norletor.haowujiayi.entities.response.OrderFlowEntity;

/**
 * The logistics screen of one package: its order and express (sub-order) numbers, and the flow.
 */
public interface OrderFlowView extends LoadingView {
    String getOrderNo();

    String getExpressNo();

    void showError(String msg);

    void showFlow(OrderFlowEntity data);

    void showEmpty();
}
