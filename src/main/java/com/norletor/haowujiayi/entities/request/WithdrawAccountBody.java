package com.norletor.haowujiayi.entities.request;

/**
 * Has setters only and holds seven strings about a payout card and its holder. No field is checked
 * or required here, so any left unset stays null. idx is set apart from the card details.
 */
public class WithdrawAccountBody {
    private String idx;
    private String cardholderName;
    private String idNumber;
    private String cardNumber;
    private String bank;
    private String branch;
    private String phone;

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public void setCardholderName(String cardholderName) {
        this.cardholderName = cardholderName;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
