/*
 * Request body carrying only a page number. It has no getters, so the value is read only by
 * reflection, such as JSON serialization.
 */
package com.norletor.haowujiayi.entities.response;

/**
 * The page asked for (from 1).
 */
public class PageBody {
    private int page;

    public PageBody(int page) {
        this.page = page;
    }
}
