package com.norletor.haowujiayi.entities.response;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.Serializable;

/**
 * The sizes of one product image, as the JSON held in a product's image fields
 * (e.g. {"small":url,"medium":url}).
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

    /** The image of that JSON; null for null, empty or malformed JSON. */
    public static ProductImageEntity parseData(String json) {
        try {
            return new Gson().fromJson(json, ProductImageEntity.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
