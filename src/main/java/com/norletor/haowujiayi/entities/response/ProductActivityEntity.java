package com.norletor.haowujiayi.entities.response;

import java.io.Serializable;
import java.util.List;

/**
 * The coupons, seckills and group buys of some products.
 */
public class ProductActivityEntity implements Serializable {
    private List<ProductActivityDetailEntity> coupon;
    private List<ProductActivityDetailEntity> seckill;
    private List<ProductActivityDetailEntity> group;

    public List<ProductActivityDetailEntity> getCoupon() {
        return coupon;
    }

    public List<ProductActivityDetailEntity> getSeckill() {
        return seckill;
    }

    public List<ProductActivityDetailEntity> getGroup() {
        return group;
    }
}
