package com.norletor.haowujiayi.entities.response;

import java.io.Serializable;

/**
 * A product's retail price (fen) and the shop owner's profit rate (0.15 = 15%).
 */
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
