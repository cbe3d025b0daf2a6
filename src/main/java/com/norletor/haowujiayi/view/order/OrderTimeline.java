/*
 * Builds locally derived order timelines for when the server has no logistics entries.
 * buildStatusTimeline chooses entries from the numeric order status. For other statuses it uses
 * the group-buying type and the refund type. buildPaymentTimeline derives entries from the pay
 * time alone. Both add steps at two and eight hours past a reference time, judged against the
 * current clock, and append the caller's running list when one is given. Neither method sorts its
 * result, so callers that need an order must sort.
 */
package com.norletor.haowujiayi.view.order;

import com.norletor.haowujiayi.entities.response.OrderDetailEntity;
import com.norletor.haowujiayi.entities.response.OrderLosisticsEntity;

import java.util.ArrayList;
import java.util.List;

public class OrderTimeline {

    /**
     * 构建状态流程时间线（待付款/退款中/交易关闭/拼团中等）
     */
    public static List<OrderLosisticsEntity> buildStatusTimeline(OrderDetailEntity orderDetail,
                                                                  List<OrderLosisticsEntity> running) {
        List<OrderLosisticsEntity> timeline = new ArrayList<>();
        // A null detail yields an empty list, never null.
        if (orderDetail == null) return timeline;

        // Throws NumberFormatException if the status is null or is not an integer string.
        int status = Integer.parseInt(orderDetail.getOrderStatus());

        OrderLosisticsEntity tip;
        // Statuses 10, 50 and 60 each make one entry stamped with the creation time and reach the
        // single add at the end. The running list is ignored for them.
        switch (status) {
            case 10:
                tip = new OrderLosisticsEntity(orderDetail.getOrderCreateTime(), "待付款");
                break;
            case 50:
                tip = new OrderLosisticsEntity(orderDetail.getOrderCreateTime(), "退货/退款");
                break;
            case 60:
                tip = new OrderLosisticsEntity(orderDetail.getOrderCreateTime(), "交易关闭");
                break;
            default:
                if ("2".equals(orderDetail.getGroupBuyingType())) {
                    // A missing refund type is written back into the caller's detail object as
                    // "0", so the switch below never sees null.
                    if (orderDetail.getRefundType() == null) {
                        orderDetail.setRefundType("0");
                    }
                    switch (orderDetail.getRefundType()) {
                        case "0":
                            tip = new OrderLosisticsEntity(orderDetail.getPayTime(), "拼团未成功，退款中，请耐心等待");
                            break;
                        case "1":
                            tip = new OrderLosisticsEntity(orderDetail.getPayTime(), "拼团未成功，退款成功");
                            break;
                        case "2":
                            tip = new OrderLosisticsEntity(orderDetail.getPayTime(), "拼团未成功，退款失败，请联系客服人员");
                            break;
                        default:
                            tip = new OrderLosisticsEntity(orderDetail.getPayTime(), "拼团未成功，退款中，请耐心等待");
                            break;
                    }
                    timeline.add(tip);
                } else if ("1".equals(orderDetail.getGroupBuyingType())) {
                    // Example: the group formed three hours ago, so diff is 10,800,000 ms. That
                    // passes the 7,200,000 ms (two hour) check but not the 28,800,000 ms (eight
                    // hour) one, giving three entries. Later steps are stamped at fixed offsets,
                    // not at real event times.
                    long successGroupTime = orderDetail.getSuccessGroupTime();
                    timeline.add(new OrderLosisticsEntity(orderDetail.getPayTime(), "等待拼团成功后立即发货"));
                    timeline.add(new OrderLosisticsEntity(successGroupTime, "您的订单已确认"));
                    long diff = System.currentTimeMillis() - successGroupTime;
                    if (diff >= 2 * 60 * 60 * 1000L) {
                        timeline.add(new OrderLosisticsEntity(successGroupTime + 2 * 60 * 60 * 1000L, "订单已推送，拣货员正在打包中"));
                    }
                    if (diff >= 8 * 60 * 60 * 1000L) {
                        timeline.add(new OrderLosisticsEntity(successGroupTime + 8 * 60 * 60 * 1000L, "订单已推送，正在出库中"));
                    }
                } else if ("0".equals(orderDetail.getGroupBuyingType())) {
                    tip = new OrderLosisticsEntity(orderDetail.getPayTime(), "等待拼团成功后立即发货");
                    timeline.add(tip);
                }
                // Any group type other than "0", "1" or "2" adds nothing above, leaving only the
                // running entries. The early return keeps the shared add at the end from running
                // for these branches.
                if (running != null) timeline.addAll(running);
                return timeline;
        }
        timeline.add(tip);
        return timeline;
    }

    /**
     * 构建支付成功时间线（普通订单）
     */
    public static List<OrderLosisticsEntity> buildPaymentTimeline(OrderDetailEntity orderDetail,
                                                                   List<OrderLosisticsEntity> running) {
        List<OrderLosisticsEntity> timeline = new ArrayList<>();
        if (orderDetail == null) return timeline;

        Long payTime = orderDetail.getPayTime();
        // A null or zero pay time means nothing is shown, so the running list is not appended
        // either.
        if (payTime == null || payTime == 0L) return timeline;

        long now = System.currentTimeMillis();
        long payTimeVal = orderDetail.getPayTime();
        timeline.add(new OrderLosisticsEntity(payTimeVal, "您的订单已确认"));
        long diff = now - payTimeVal;
        if (diff >= 2 * 60 * 60 * 1000L) {
            timeline.add(new OrderLosisticsEntity(payTimeVal + 2 * 60 * 60 * 1000L, "订单已推送，拣货员正在打包中"));
        }
        if (diff >= 8 * 60 * 60 * 1000L) {
            timeline.add(new OrderLosisticsEntity(payTimeVal + 8 * 60 * 60 * 1000L, "订单已推送，正在出库中"));
        }
        if (running != null) timeline.addAll(running);
        return timeline;
    }
}
