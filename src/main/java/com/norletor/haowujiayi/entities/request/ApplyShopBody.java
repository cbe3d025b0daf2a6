/*
 * Immutable and without getters. Only the constructor sets the fields, so argument order decides
 * which string is image and which is name.
 */
package com.norletor.haowujiayi.entities.request;

/**
 * An application to open a shop: its image (the uploaded avatar's URL) and name, in the order
 * ShopServiceImpl.applyShop hands them over.
 */
public class ApplyShopBody {
    private String image;
    private String name;

    public ApplyShopBody(String image, String name) {
        this.image = image;
        this.name = name;
    }
}
