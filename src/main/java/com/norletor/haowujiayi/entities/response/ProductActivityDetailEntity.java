/*
 * One product activity whose meaning depends on type. The same class fills the coupon, seckill and
 * group lists of ProductActivityEntity, so fields that do not fit an entry's kind may be left at
 * their defaults: 0, or null for the boxed id.
 */
package com.norletor.haowujiayi.entities.response;

import java.io.Serializable;

/** One coupon (type 1 is not shown; amount and discount in fen), seckill or group buy of a product. */
public class ProductActivityDetailEntity implements Serializable {
    private int type;
    /**
     * Boxed Long and the only nullable number here. It matches the itemXcxIdx that
     * Navigator.openMiniProgram puts into the mini-program path.
     */
    private Long itemXcxIdx;
    private int amount;
    private int discount;
    private int seckillItemPrice;
    private int groupItemPrice;
    /**
     * The seckill times are strings, not millisecond longs like the other times in these entities,
     * so they need parsing before any comparison.
     */
    private String seckillBeginTime;
    private String seckillEndTime;
    private int seckillItemNum;

    public int getType() {
        return type;
    }

    public Long getItemXcxIdx() {
        return itemXcxIdx;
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

    public int getGroupItemPrice() {
        return groupItemPrice;
    }

    public String getSeckillBeginTime() {
        return seckillBeginTime;
    }

    public String getSeckillEndTime() {
        return seckillEndTime;
    }

    public int getSeckillItemNum() {
        return seckillItemNum;
    }
}
