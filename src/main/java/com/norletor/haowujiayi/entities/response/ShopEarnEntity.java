/*
 * Four money figures held as strings, so each may be null and needs parsing before any sum.
 * Besides the deal total and the total income, it carries aleadyAccount and waitingAccount.
 */
package com.norletor.haowujiayi.entities.response;

import java.io.Serializable;

/**
 * The shop's income figures (fen): its deal amount and the owner's total income.
 */
public class ShopEarnEntity implements Serializable {
    private String totalDeal;
    private String aleadyAccount;
    private String waitingAccount;
    private String userTotalIncome;

    public String getTotalDeal() {
        return totalDeal;
    }

    public String getAleadyAccount() {
        return aleadyAccount;
    }

    public String getWaitingAccount() {
        return waitingAccount;
    }

    public String getUserTotalIncome() {
        return userTotalIncome;
    }
}
