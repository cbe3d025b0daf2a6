package com.norletor.haowujiayi.entities.response;

/**
 * One line of an order: the item name, the quantity, and saleFee as an int; this class gives no
 * unit for saleFee.
 */
public class EarnDetailOrderItemListEntity {
    private String itemName;
    private int buyNum;
    private int saleFee;

    public String getItemName() {
        return itemName;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public int getSaleFee() {
        return saleFee;
    }
}
