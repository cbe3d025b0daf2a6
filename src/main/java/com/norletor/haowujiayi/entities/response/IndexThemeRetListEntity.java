/*
 * Wraps each product one level deep, so callers reach it through getT(), which may return null.
 */
package com.norletor.haowujiayi.entities.response;

import java.io.Serializable;

/** One row of a theme or banner page: its product. */
public class IndexThemeRetListEntity implements Serializable {
    private ProductEntity t;

    public ProductEntity getT() {
        return t;
    }
}
