package com.norletor.haowujiayi.entities.response;

import java.io.Serializable;

/**
 * What the shop owner earns on a product, in fen: sold alone and in a group buy.
 */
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
