package com.norletor.haowujiayi.entities.response;

/**
 * One earning record: the shop's image and name paired with a single order from getOrderSub, which
 * may be null.
 */
public class EarnDetailRecordsEntity {
    private String shopImage;
    private String shopName;
    private EarnDetailOrderSubEntity orderSub;

    public String getShopImage() {
        return shopImage;
    }

    public String getShopName() {
        return shopName;
    }

    public EarnDetailOrderSubEntity getOrderSub() {
        return orderSub;
    }
}
