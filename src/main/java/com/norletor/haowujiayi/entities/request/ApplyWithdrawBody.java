package com.norletor.haowujiayi.entities.request;

/**
 * Holds only a free-text remark, set once through the constructor.
 */
public class ApplyWithdrawBody {
    private String remark;

    public ApplyWithdrawBody(String remark) {
        this.remark = remark;
    }
}
