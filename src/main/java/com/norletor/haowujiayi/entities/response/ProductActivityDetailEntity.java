package com.norletor.haowujiayi.entities.response;

import java.io.Serializable;

/**
 * One activity of a product: a coupon (type 1 is not shown; amount and discount in fen), a seckill (price in fen, limit, UTC times) or a group buy (price in fen).
 */
public class ProductActivityDetailEntity implements Serializable {
    private Long itemXcxIdx;
    private int type;
    private int amount;
    private int discount;
    private int seckillItemPrice;
    private int seckillItemNum;
    private String seckillBeginTime;
    private String seckillEndTime;
    private int groupItemPrice;

    public Long getItemXcxIdx() {
        return itemXcxIdx;
    }

    public int getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public int getDiscount() {
        return discount;
    }

    public int getSeckillItemPrice() {
        return seckillItemPrice;
    }

    public int getSeckillItemNum() {
        return seckillItemNum;
    }

    public String getSeckillBeginTime() {
        return seckillBeginTime;
    }

    public String getSeckillEndTime() {
        return seckillEndTime;
    }

    public int getGroupItemPrice() {
        return groupItemPrice;
    }
}
