/*
 * Wrapper around a page of earning records, each an EarnDetailOrderSubEntity. It is not
 * Serializable.
 */
package com.norletor.haowujiayi.entities.response;

import java.util.List;

public class ShopEarnDetailsEntity {
    private List<EarnDetailOrderSubEntity> records;

    public List<EarnDetailOrderSubEntity> getRecords() {
        return records;
    }
}
