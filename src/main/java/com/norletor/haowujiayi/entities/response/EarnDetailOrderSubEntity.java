package com.norletor.haowujiayi.entities.response;

import java.util.List;

/**
 * The three money amounts are ints and createTime is a long; none is formatted here. orderItemList
 * has no default, so it is null unless filled, and it holds one EarnDetailOrderItemListEntity per
 * item line.
 */
public class EarnDetailOrderSubEntity {
    private String orderNo;
    private long createTime;
    private int orderRealFee;
    private int groupProfitMoney;
    private int userProfitMoney;
    private List<EarnDetailOrderItemListEntity> orderItemList;

    public String getOrderNo() {
        return orderNo;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getOrderRealFee() {
        return orderRealFee;
    }

    public int getGroupProfitMoney() {
        return groupProfitMoney;
    }

    public int getUserProfitMoney() {
        return userProfitMoney;
    }

    public List<EarnDetailOrderItemListEntity> getOrderItemList() {
        return orderItemList;
    }
}
