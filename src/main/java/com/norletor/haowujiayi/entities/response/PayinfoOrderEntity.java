/*
 * Payment response wrapping a nested PayInfo. Callers go through getPayInfo().getPayinfo(), and
 * either step may return null.
 */
package com.norletor.haowujiayi.entities.response;

import java.io.Serializable;

/**
 * The answer to a shop-fee payment request: payInfo.payinfo is the address of the pay page.
 */
public class PayinfoOrderEntity implements Serializable {
    private PayInfo payInfo;

    public PayInfo getPayInfo() {
        return payInfo;
    }

    /**
     * Static, so it holds no reference to an outer instance. It is Serializable so that the outer
     * object stays serializable.
     */
    public static class PayInfo implements Serializable {
        private String payinfo;

        public String getPayinfo() {
            return payinfo;
        }
    }
}
