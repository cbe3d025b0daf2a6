package com.norletor.haowujiayi.entities.response;

import java.io.Serializable;

/**
 * A product's prices in the mini program, in fen.
 */
public class ProductPriceEntity implements Serializable {
    private int marketPrice;

    public int getMarketPrice() {
        return marketPrice;
    }
}
