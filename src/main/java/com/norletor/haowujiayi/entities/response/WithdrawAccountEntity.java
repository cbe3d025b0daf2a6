/*
 * Withdrawal account record whose fields are all strings. Navigator.toWithdrawAccount passes one
 * to the account screen, while toAddAccount and toDrawSetting open the same screen with null
 * instead.
 */
package com.norletor.haowujiayi.entities.response;

import java.io.Serializable;

public class WithdrawAccountEntity implements Serializable {
    private String idx;
    private String cardholderName;
    private String idNumber;
    private String cardNumber;
    private String bank;
    private String branch;
    private String phone;

    public String getIdx() {
        return idx;
    }

    public String getCardholderName() {
        return cardholderName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getBank() {
        return bank;
    }

    public String getBranch() {
        return branch;
    }

    public String getPhone() {
        return phone;
    }
}
