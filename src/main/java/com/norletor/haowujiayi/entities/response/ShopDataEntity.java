/*
 * Four int counters read through getters. Being primitives, an absent value shows as 0, which
 * cannot be told apart from a real zero.
 */
package com.norletor.haowujiayi.entities.response;

import java.io.Serializable;

/**
 * The shop tab's four stat tiles: items on sale, and the last 7 days' visits, buyers and orders.
 */
public class ShopDataEntity implements Serializable {
    private int itemOnSaleNum;
    private int day7FlowNum;
    private int day7MemberNum;
    private int day7OrderNum;

    public int getItemOnSaleNum() {
        return itemOnSaleNum;
    }

    public int getDay7FlowNum() {
        return day7FlowNum;
    }

    public int getDay7MemberNum() {
        return day7MemberNum;
    }

    public int getDay7OrderNum() {
        return day7OrderNum;
    }
}
