package com.norletor.haowujiayi.entities.response;

import java.io.Serializable;

/**
 * The sizes of one product image (the JSON kept in mainPush, whiteBackground, originImage).
 */
public class ProductImageEntity implements Serializable {
    private String small;
    private String medium;

    public String getSmall() {
        return small;
    }

    public String getMedium() {
        return medium;
    }
}
