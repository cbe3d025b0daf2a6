/*
 * Read-only. The price and the cover are both Strings, so each must be parsed before use: the
 * price before any arithmetic, the cover before its image can be shown. groupValidityNum is an int
 * that reads 0 when unset.
 */
package com.norletor.haowujiayi.entities.response;

import java.io.Serializable;

/**
 * A group buy of one product (itemOfficialIdx): its name, cover (whiteBackground, JSON of a
 * ProductImageEntity), group price in fen, the number of people a group needs, and the
 * mini-program item it sells.
 */
public class GbuyGroupGgpoEntity implements Serializable {
    private String itemOfficialIdx;
    private String itemName;
    private String whiteBackground;
    private String groupItemPrice;
    private int groupValidityNum;
    private String itemXcxIdx;

    public String getItemOfficialIdx() {
        return itemOfficialIdx;
    }

    public String getItemName() {
        return itemName;
    }

    public String getWhiteBackground() {
        return whiteBackground;
    }

    public String getGroupItemPrice() {
        return groupItemPrice;
    }

    public int getGroupValidityNum() {
        return groupValidityNum;
    }

    public String getItemXcxIdx() {
        return itemXcxIdx;
    }
}
