/*
 * Both profit figures are held as strings rather than ints, so they may be null and must be parsed
 * before any arithmetic.
 */
package com.norletor.haowujiayi.entities.response;

import java.io.Serializable;

/** What the shop owner earns on a product, at its retail and at its group price (fen). */
public class ProductProfit implements Serializable {
    private String userProfit;
    private String groupProfit;

    public String getUserProfit() {
        return userProfit;
    }

    public String getGroupProfit() {
        return groupProfit;
    }
}
