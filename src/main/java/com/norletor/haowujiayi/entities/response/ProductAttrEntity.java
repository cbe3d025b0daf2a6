/*
 * Name and value pair for one product attribute, read-only through getters. It is Serializable so
 * it can be serialized with whatever holds it.
 */
package com.norletor.haowujiayi.entities.response;

import java.io.Serializable;

/** One attribute of a product: its name and value. */
public class ProductAttrEntity implements Serializable {
    private String attributeName;
    private String attributeValue;

    public String getAttributeName() {
        return attributeName;
    }

    public String getAttributeValue() {
        return attributeValue;
    }
}
