/*
 * Holds a single shop id, set once through the constructor.
 */
package com.norletor.haowujiayi.entities.request;

/**
 * Asks for the group-buy records of a shop.
 */
public class GbuyNoteBody {
    private String shopIdx;

    public GbuyNoteBody(String shopIdx) {
        this.shopIdx = shopIdx;
    }
}
