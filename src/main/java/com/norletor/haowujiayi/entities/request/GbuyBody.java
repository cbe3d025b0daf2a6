/*
 * Has setters only. A caller sets shopIdx alone or adds itemGroupGgpoIdx and openGidx, and any
 * field left unset stays null.
 */
package com.norletor.haowujiayi.entities.request;

/**
 * Names a shop's group buy, and for a group's detail also the WeChat group.
 */
public class GbuyBody {
    private String shopIdx;
    private String itemGroupGgpoIdx;
    private String openGidx;

    public void setShopIdx(String shopIdx) {
        this.shopIdx = shopIdx;
    }

    public void setItemGroupGgpoIdx(String itemGroupGgpoIdx) {
        this.itemGroupGgpoIdx = itemGroupGgpoIdx;
    }

    public void setOpenGidx(String openGidx) {
        this.openGidx = openGidx;
    }
}
