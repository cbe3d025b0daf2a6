/*
 * A single primitive price field, so a missing value reads as 0 rather than null.
 */
package com.norletor.haowujiayi.entities.response;

import java.io.Serializable;

/** A product's market price (fen). */
public class ProductPriceEntity implements Serializable {
    private int marketPrice;

    public int getMarketPrice() {
        return marketPrice;
    }
}
