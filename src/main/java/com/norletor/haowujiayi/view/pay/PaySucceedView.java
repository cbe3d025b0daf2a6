/*
 * Declares the two outcomes a presenter reports after a shop-fee payment: the paid order's details
 * or a failure message.
 */
package com.norletor.haowujiayi.view.pay;

import com.norletor.haowujiayi.app.LoadingView;
import com.norletor.haowujiayi.entities.response.OrderInfoByshopEntity;

/**
 * The outcome of a shop-fee payment: the paid order, or why it failed.
 */
public interface PaySucceedView extends LoadingView {
    void showSuccess(OrderInfoByshopEntity orderInfo);

    void showFailure(String message);
}
