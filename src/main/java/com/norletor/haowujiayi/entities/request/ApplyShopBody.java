package com.norletor.haowujiayi.entities.request;

/**
 * An application to open a shop: its name and image.
 */
public class ApplyShopBody {
    private String name;
    private String image;

    public ApplyShopBody(String name, String image) {
        this.name = name;
        this.image = image;
    }
}
