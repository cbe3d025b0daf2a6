/*
 * One page of orders: a total count and the page's OrderContentEntity records. Unlike its rows,
 * the page itself is not Serializable.
 */
package com.norletor.haowujiayi.entities.response;

import java.util.List;

public class OrderEntity {
    private int total;
    private List<OrderContentEntity> records;

    public int getTotal() {
        return total;
    }

    public List<OrderContentEntity> getRecords() {
        return records;
    }
}
