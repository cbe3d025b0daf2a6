/*
 * Holds one purchased line of an order as a plain mutable bean. Each private field is reached
 * through a matching getter and setter that return or store the value unchanged, with no
 * validation, defaults or derived values. It implements Serializable, so Java serialization writes
 * out all fields, including the Object-typed ones. No code ties the fields together, so whoever
 * fills the object must keep quantities, fees and order numbers consistent with each other.
 */
package com.norletor.haowujiayi.entities.response;

import java.io.Serializable;

public class OrderProductEntity implements Serializable {
    /**
     * Typed as Object, so any value can be stored here. Under Java serialization the stored value
     * must itself be Serializable, or writing the entity fails with NotSerializableException. The
     * same rule holds for every Object field below.
     */
    private Object barcode;
    /**
     * Primitive int, so a quantity that was never set reads as 0, not null. For this and every
     * other int or long field, callers cannot tell "not given" apart from an explicit zero.
     */
    private int buyNum;//购买数量//
    private Object channelSupplyPrice;
    /**
     * Kept as a raw long with no unit or conversion here; setCreateTime and getCreateTime pass the
     * number through untouched.
     */
    private long createTime;
    private String createUserIdxCode;
    private Object customsGoodsId;
    private int discountFee;//折扣减免金额//
    private Object goodsGweight;
    private String idx;
    private Object idxCode;
    private String itemBrandIdx;
    private String itemBrandName;
    private String itemCategoryIdx;
    private String itemIdxCode;
    private String itemImage;//商品图片//
    private String itemName;//商品名称//
    private String itemNo;
    private int lockDeductionFee;//抵扣金额//
    private Object logisticsNo;
    private String orderNo;//订单号//
    /**
     * Unlike the int amount fields, profitMoney is a boxed Integer and may be null. Unboxing the
     * getter's result into an int throws NullPointerException when it was never set.
     */
    private Integer profitMoney;
    private int realFee;//实收金额//
    private String remark;//商品备注//
    private int saleFee;
    private Object seckillIdx;
    private int sharePost;
    private String specification;
    private int status;
    private int stockLockNum;
    private String subOrderNo;
    /**
     * Kept as a String while the other amount fields are int. Any arithmetic with saleFee,
     * unitPrice or realFee needs the caller to parse it first, and parsing a non-numeric value
     * throws.
     */
    private String supplyPrice;
    private Object tax;
    private Object unitIdxCode;
    /**
     * unitPrice and buyNum are both int. A total formed by multiplying them is int arithmetic and
     * wraps silently on overflow unless one side is widened to long first.
     */
    private int unitPrice;//商品金额//
    private long updateTime;
    private Object updateUserIdxCode;
    /**
     * Plain int copied in and out; nothing in this class increments or compares it.
     */
    private int version;

    public Object getBarcode() {
        return barcode;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public Object getChannelSupplyPrice() {
        return channelSupplyPrice;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateUserIdxCode() {
        return createUserIdxCode;
    }

    public Object getCustomsGoodsId() {
        return customsGoodsId;
    }

    public int getDiscountFee() {
        return discountFee;
    }

    public Object getGoodsGweight() {
        return goodsGweight;
    }

    public String getIdx() {
        return idx;
    }

    public Object getIdxCode() {
        return idxCode;
    }

    public String getItemBrandIdx() {
        return itemBrandIdx;
    }

    public String getItemBrandName() {
        return itemBrandName;
    }

    public String getItemCategoryIdx() {
        return itemCategoryIdx;
    }

    public String getItemIdxCode() {
        return itemIdxCode;
    }

    public String getItemImage() {
        return itemImage;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemNo() {
        return itemNo;
    }

    public int getLockDeductionFee() {
        return lockDeductionFee;
    }

    public Object getLogisticsNo() {
        return logisticsNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * Returns the boxed value as stored, so a null profitMoney reaches the caller as null.
     */
    public Integer getProfitMoney() {
        return profitMoney;
    }

    public int getRealFee() {
        return realFee;
    }

    public String getRemark() {
        return remark;
    }

    public int getSaleFee() {
        return saleFee;
    }

    public Object getSeckillIdx() {
        return seckillIdx;
    }

    public int getSharePost() {
        return sharePost;
    }

    public String getSpecification() {
        return specification;
    }

    public int getStatus() {
        return status;
    }

    public int getStockLockNum() {
        return stockLockNum;
    }

    public String getSubOrderNo() {
        return subOrderNo;
    }

    public String getSupplyPrice() {
        return supplyPrice;
    }

    public Object getTax() {
        return tax;
    }

    public Object getUnitIdxCode() {
        return unitIdxCode;
    }

    public int getUnitPrice() {
        return unitPrice;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public Object getUpdateUserIdxCode() {
        return updateUserIdxCode;
    }

    public int getVersion() {
        return version;
    }

    /**
     * Like every setter in this class, assigns the argument directly with no null or range check,
     * so negative counts or fees are kept as given.
     */
    public void setBarcode(Object barcode) {
        this.barcode = barcode;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setChannelSupplyPrice(Object channelSupplyPrice) {
        this.channelSupplyPrice = channelSupplyPrice;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserIdxCode(String createUserIdxCode) {
        this.createUserIdxCode = createUserIdxCode;
    }

    public void setCustomsGoodsId(Object customsGoodsId) {
        this.customsGoodsId = customsGoodsId;
    }

    public void setDiscountFee(int discountFee) {
        this.discountFee = discountFee;
    }

    public void setGoodsGweight(Object goodsGweight) {
        this.goodsGweight = goodsGweight;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public void setIdxCode(Object idxCode) {
        this.idxCode = idxCode;
    }

    public void setItemBrandIdx(String itemBrandIdx) {
        this.itemBrandIdx = itemBrandIdx;
    }

    public void setItemBrandName(String itemBrandName) {
        this.itemBrandName = itemBrandName;
    }

    public void setItemCategoryIdx(String itemCategoryIdx) {
        this.itemCategoryIdx = itemCategoryIdx;
    }

    public void setItemIdxCode(String itemIdxCode) {
        this.itemIdxCode = itemIdxCode;
    }

    public void setItemImage(String itemImage) {
        this.itemImage = itemImage;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public void setLockDeductionFee(int lockDeductionFee) {
        this.lockDeductionFee = lockDeductionFee;
    }

    public void setLogisticsNo(Object logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Accepts null, which getProfitMoney then returns unchanged.
     */
    public void setProfitMoney(Integer profitMoney) {
        this.profitMoney = profitMoney;
    }

    public void setRealFee(int realFee) {
        this.realFee = realFee;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSaleFee(int saleFee) {
        this.saleFee = saleFee;
    }

    public void setSeckillIdx(Object seckillIdx) {
        this.seckillIdx = seckillIdx;
    }

    public void setSharePost(int sharePost) {
        this.sharePost = sharePost;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStockLockNum(int stockLockNum) {
        this.stockLockNum = stockLockNum;
    }

    public void setSubOrderNo(String subOrderNo) {
        this.subOrderNo = subOrderNo;
    }

    /**
     * Stores the String as given; no numeric format is checked here.
     */
    public void setSupplyPrice(String supplyPrice) {
        this.supplyPrice = supplyPrice;
    }

    public void setTax(Object tax) {
        this.tax = tax;
    }

    public void setUnitIdxCode(Object unitIdxCode) {
        this.unitIdxCode = unitIdxCode;
    }

    public void setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUserIdxCode(Object updateUserIdxCode) {
        this.updateUserIdxCode = updateUserIdxCode;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
