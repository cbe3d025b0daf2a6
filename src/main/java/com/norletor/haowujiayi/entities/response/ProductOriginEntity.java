/*
 * Origin of a product: a country name plus an image kept as raw JSON text.
 */
package com.norletor.haowujiayi.entities.response;

import java.io.Serializable;

/** Where a product comes from: the country's name and its picture (JSON of ProductImageEntity). */
public class ProductOriginEntity implements Serializable {
    private String originCnName;
    /**
     * This is JSON text, not an address, so pass it through ProductImageEntity.parseData before
     * loading the image.
     */
    private String originImage;

    public String getOriginCnName() {
        return originCnName;
    }

    public String getOriginImage() {
        return originImage;
    }
}
