/*
 * Detail of one order: status, profit, group-buy flag and type, refund type, times and items.
 * Navigator.toOrderFlow passes it on to the flow screen. refundType is the only field with a
 * setter, so it is the one value the app can change on a held copy.
 */
package com.norletor.haowujiayi.entities.response;

import java.io.Serializable;
import java.util.List;

public class OrderDetailEntity implements Serializable {
    private String orderNo;
    private String orderStatus;
    /**
     * The boxed Integer, Boolean and Long fields may be null, while the primitive times default to
     * 0. Unboxing a null one throws NullPointerException.
     */
    private Integer orderProfit;
    private Boolean groupBuying;
    private String groupBuyingType;
    private String refundType;
    private Long payTime;
    private long successGroupTime;
    private long orderCreateTime;
    private List<OrderProductEntity> itemList;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public Integer getOrderProfit() {
        return orderProfit;
    }

    public Boolean getGroupBuying() {
        return groupBuying;
    }

    public String getGroupBuyingType() {
        return groupBuyingType;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public Long getPayTime() {
        return payTime;
    }

    public long getSuccessGroupTime() {
        return successGroupTime;
    }

    public long getOrderCreateTime() {
        return orderCreateTime;
    }

    public List<OrderProductEntity> getItemList() {
        return itemList;
    }
}
