/*
 * rechargeType and the four id and name strings are set one by one. Any left unset stays 0 or
 * null.
 */
package com.norletor.haowujiayi.entities.request;

/**
 * A shop-fee payment request: the pay type (2 Alipay) and the shop and its owner. The server sets
 * the amount from the shop and ignores orderFee.
 */
public class PayInfoBody {
    private int rechargeType;
    private String shopIdx;
    private String userAccount;
    private String userName;
    private String userIdx;
    /**
     * Nothing in this class assigns orderFee, so getOrderFee returns 0 unless the field is filled
     * from outside the class.
     */
    private int orderFee;

    public void setRechargeType(int rechargeType) {
        this.rechargeType = rechargeType;
    }

    public void setShopIdx(String shopIdx) {
        this.shopIdx = shopIdx;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserIdx(String userIdx) {
        this.userIdx = userIdx;
    }

    public int getOrderFee() {
        return orderFee;
    }
}
