/*
 * Shop upgrade order record with times, pay status, the item's image and name, and the fee.
 * Navigator passes it both to the pay-succeeded screen and to the recharge-order detail screen.
 */
package com.norletor.haowujiayi.entities.response;

import java.io.Serializable;

public class OrderInfoByshopEntity implements Serializable {
    private long createTime;
    private long payTime;
    /**
     * The ints and longs here are primitives, so any missing value reads as 0.
     */
    private int payStatus;
    private String rechargeItemImg;
    private String rechargeItemName;
    private int orderFee;

    public long getCreateTime() {
        return createTime;
    }

    public long getPayTime() {
        return payTime;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getRechargeItemImg() {
        return rechargeItemImg;
    }

    public String getRechargeItemName() {
        return rechargeItemName;
    }

    public int getOrderFee() {
        return orderFee;
    }
}
