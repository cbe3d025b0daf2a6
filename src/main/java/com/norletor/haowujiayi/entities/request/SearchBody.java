package com.norletor.haowujiayi.entities.request;

/**
 * The product query.
 */
public class SearchBody {
    private String shopIdx;
    private Long itemidx;
    private int page;
    private int size;

    public void setShopIdx(String shopIdx) {
        this.shopIdx = shopIdx;
    }

    public void setItemidx(Long itemidx) {
        this.itemidx = itemidx;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
