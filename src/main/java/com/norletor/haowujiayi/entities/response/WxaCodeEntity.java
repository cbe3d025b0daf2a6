/*
 * Single-string wrapper; getImgUrl() returns null if the field was never filled.
 */
package com.norletor.haowujiayi.entities.response;

import java.io.Serializable;

public class WxaCodeEntity implements Serializable {
    /** Where the mini-program code image is served. */
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
