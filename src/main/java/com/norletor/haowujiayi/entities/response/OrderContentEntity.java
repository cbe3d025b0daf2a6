/*
 * One order row in an OrderEntity page, holding status, item count, fees, freight, creation time,
 * address and items. Navigator.openOrderDetail hands this same object to the detail screen's
 * intent. Java serialization of it succeeds only if the held address and every OrderProductEntity
 * in orderItems are serializable too. No serialVersionUID is declared, so the computed one changes
 * whenever fields change.
 */
package com.norletor.haowujiayi.entities.response;

import java.io.Serializable;
import java.util.List;

public class OrderContentEntity implements Serializable {
    private String orderNo;
    private int orderStatus;
    private int totalNum;
    /**
     * The fee fields are primitive ints, so an absent value reads as 0 rather than null.
     */
    private int orderRealFee;
    private int orderSaleFee;
    private int orderDiscountFee;
    private int freight;
    /**
     * A primitive long, so a missing creation time reads as 0.
     */
    private long createTime;
    private OrderAddressEntity orderAddress;
    private List<OrderProductEntity> orderItems;

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getOrderRealFee() {
        return orderRealFee;
    }

    public int getOrderSaleFee() {
        return orderSaleFee;
    }

    public int getOrderDiscountFee() {
        return orderDiscountFee;
    }

    public int getFreight() {
        return freight;
    }

    public long getCreateTime() {
        return createTime;
    }

    public OrderAddressEntity getOrderAddress() {
        return orderAddress;
    }

    public List<OrderProductEntity> getOrderItems() {
        return orderItems;
    }
}
