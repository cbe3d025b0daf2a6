/*
 * Pairs an int retail price with a double profit rate. Both are primitives, so a missing value
 * reads as 0.
 */
package com.norletor.haowujiayi.entities.response;

import java.io.Serializable;

/** A product's retail price (fen) and the share of it the shop owner earns. */
public class ProductEarnEntity implements Serializable {
    private int retailPrice;
    private double userProfitRate;

    public int getRetailPrice() {
        return retailPrice;
    }

    public double getUserProfitRate() {
        return userProfitRate;
    }
}
