package com.norletor.haowujiayi.entities.response;

import java.io.Serializable;

/**
 * Read-only, with three count-and-money pairs: has-profit, not-profit and has-draw. Every value is
 * a String, so each must be parsed before any sum or comparison.
 */
public class EarnDetailEntity implements Serializable {
    private String hasProfitNum;
    private String hasProfitMoney;
    private String notProfitNum;
    private String notProfitMoney;
    private String hasDrawNum;
    private String hasDrawMoney;

    public String getHasProfitNum() {
        return hasProfitNum;
    }

    public String getHasProfitMoney() {
        return hasProfitMoney;
    }

    public String getNotProfitNum() {
        return notProfitNum;
    }

    public String getNotProfitMoney() {
        return notProfitMoney;
    }

    public String getHasDrawNum() {
        return hasDrawNum;
    }

    public String getHasDrawMoney() {
        return hasDrawMoney;
    }
}
