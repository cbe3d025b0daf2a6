/*
 * Small and medium image addresses, with a static parser that turns the JSON text stored in
 * product image fields into this object through Gson.
 */
package com.norletor.haowujiayi.entities.response;

import com.google.gson.Gson;

import java.io.Serializable;

/** A picture in two sizes, as the JSON that products carry in their image fields. */
public class ProductImageEntity implements Serializable {
    private String small;
    private String medium;

    public String getSmall() {
        return small;
    }

    public String getMedium() {
        return medium;
    }

    /** The picture held in a product's image field (JSON). */
    public static ProductImageEntity parseData(String json) {
        // Builds a new Gson on every call. Gson returns null for null or empty input and throws
        // JsonSyntaxException on malformed JSON.
        return new Gson().fromJson(json, ProductImageEntity.class);
    }
}
