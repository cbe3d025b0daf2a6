package com.norletor.haowujiayi.entities.request;

/**
 * Holds a page number and a page size, both fixed at construction.
 */
public class OrderListBody {
    private int page;
    private int size;

    public OrderListBody(int page, int size) {
        this.page = page;
        this.size = size;
    }
}
