/*
 * One timeline line of an order: a time string and a remark. The constructor turns a millisecond
 * time into text through DateUtils, so entries made by the app carry the same string form as
 * dateTime. Unlike most entities here, it is not Serializable.
 */
package com.norletor.haowujiayi.entities.response;

import com.norletor.haowujiayi.core.util.DateUtils;

public class OrderLosisticsEntity {
    private String dateTime;
    private String remark;

    /** A timeline entry made by the app at a time in ms (server entries come with dateTime). */
    public OrderLosisticsEntity(long millis, String remark) {
        this.dateTime = DateUtils.formatTimestamp(millis, "yyyy-MM-dd HH:mm:ss");
        this.remark = remark;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getRemark() {
        return remark;
    }
}
