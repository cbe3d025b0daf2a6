/*
 * Sorts a product's activities into three lists of ProductActivityDetailEntity, one per kind.
 */
package com.norletor.haowujiayi.entities.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The coupons, seckills and group buys of some products; each list is never null. */
public class ProductActivityEntity implements Serializable {
    /**
     * Initialized inline, so an instance made through the no-argument constructor starts with
     * three empty ArrayLists. The getters return these same list objects, so a caller's changes
     * show in the entity.
     */
    private List<ProductActivityDetailEntity> coupon = new ArrayList<>();
    private List<ProductActivityDetailEntity> seckill = new ArrayList<>();
    private List<ProductActivityDetailEntity> group = new ArrayList<>();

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
