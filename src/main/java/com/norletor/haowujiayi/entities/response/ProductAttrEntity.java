package com.norletor.haowujiayi.entities.response;

import java.io.Serializable;

/**
 * One attribute of a product, e.g. 规格: 5片装.
 */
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
