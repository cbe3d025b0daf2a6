/*
 * The group buy sits in a nested GbuyGroupGgpoEntity. The counters and prices are primitives that
 * read 0 when unset. firstGroupBuyingTime is a boxed Long, so it can be null and must be checked
 * before unboxing.
 */
package com.norletor.haowujiayi.entities.response;

import java.io.Serializable;

/**
 * One group-buy record of the shop: the group buy, when it was first promoted, and in how many
 * WeChat groups it was promoted and succeeded.
 */
public class GBuyNoteEntity implements Serializable {
    private GbuyGroupGgpoEntity itemGroupGgpo;
    private Long firstGroupBuyingTime;
    private int spreadAccount;
    private int spreadSuccessAccount;
    private long sellingPrice;
    private long marketPrice;

    public GbuyGroupGgpoEntity getItemGroupGgpo() {
        return itemGroupGgpo;
    }

    public Long getFirstGroupBuyingTime() {
        return firstGroupBuyingTime;
    }

    public int getSpreadAccount() {
        return spreadAccount;
    }

    public int getSpreadSuccessAccount() {
        return spreadSuccessAccount;
    }

    public long getSellingPrice() {
        return sellingPrice;
    }

    public long getMarketPrice() {
        return marketPrice;
    }
}
