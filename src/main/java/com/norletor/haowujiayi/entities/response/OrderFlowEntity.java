/*
 * Wrapper around an order's timeline entries, each an OrderLosisticsEntity, read through a single
 * getter.
 */
package com.norletor.haowujiayi.entities.response;

import java.util.List;

public class OrderFlowEntity {
    private List<OrderLosisticsEntity> syncOrderLosisticsDatas;

    public List<OrderLosisticsEntity> getSyncOrderLosisticsDatas() {
        return syncOrderLosisticsDatas;
    }
}
