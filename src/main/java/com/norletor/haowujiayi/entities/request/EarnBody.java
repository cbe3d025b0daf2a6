package com.norletor.haowujiayi.entities.request;

/**
 * Holds only the page number, fixed by the constructor.
 */
public class EarnBody {
    private int page;

    public EarnBody(int page) {
        this.page = page;
    }
}
