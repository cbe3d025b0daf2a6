/*
 * Holds one product's data as a mutable bean. Its private fields, each exposed through a getter
 * and a setter, include nested price entities, lists of attribute and origin-image entities, and
 * group-buying settings. Most accessors pass values through untouched. getGroupBuying and
 * getGroupItemNum are the exceptions: they turn a null field into false and 0, so callers can test
 * them without a null check. Setters keep the exact references they receive, so lists and nested
 * entities are shared with whoever passed them in, and Java serialization of this Serializable
 * class walks all of these fields, nested objects included.
 */
package com.norletor.haowujiayi.entities.response;

import java.io.Serializable;
import java.util.List;

public class ProductEntity implements Serializable{
    /**
     * List of ProductAttrEntity. The field may be null, and the getter hands back this same list
     * object, so adding to or removing from it changes this entity.
     */
    private List<ProductAttrEntity> attributeXcxes;//商品规格属性//
    private Object barcode;
    /**
     * The element type is Object, so the list accepts anything. Under Java serialization every
     * element, like every Object-typed field here, must be Serializable for writing to succeed.
     */
    private List<Object> basicOriginXcx;
    private Object batch;
    private String brandIdx;
    private String brandName;
    private String categoryIdx;
    private String categoryName;
    private String cnName;
    private Object collectionRemark;
    private Object collectionStatus;
    private Object createByMemberIdx;
    /**
     * Primitive long, so a time that was never set reads as 0. Compare groupBeginTime and
     * groupEndTime below, which are boxed Long and stay null when unset.
     */
    private long createTime;
    private String deliveryCoefficient;
    private String detailPage;//商品详情//
    private String economizeNumber;
    private String enName;
    private String esTypeName;
    private Object ext;
    /**
     * Boxed Long whose getter applies no default. Unboxing getGroupBeginTime() into a long throws
     * NullPointerException if it was never set.
     */
    private Long groupBeginTime;
    /**
     * Stored as a nullable Boolean. The setter keeps null, but getGroupBuying reports it as false.
     */
    private Boolean groupBuying;//是否在团购活动//
    /**
     * A String, not a number. Turning it into an amount is left to the caller, and parsing throws
     * on a non-numeric value.
     */
    private String groupBuyingPrice;//团购价格//
    private Long groupEndTime;
    /**
     * Boxed Integer, so "unset" can be represented; getGroupItemNum maps that case to 0.
     */
    private Integer groupItemNum;
    private String id;
    private String idx;//商品编号//
    private String idxCode;
    private Object imageBig;
    private Object imageMiddle;
    private Object imageSmall;
    /**
     * These int flags read as 0 when never set. The class gives no meaning to particular values;
     * it only stores and returns them.
     */
    private int isChangePrice;
    private int isFreeShipping;//是否免邮/
    private int isKeyOrder;
    private int isSeckillItem;
    /**
     * List of ProductOriginEntity, held and returned by reference like attributeXcxes.
     */
    private List<ProductOriginEntity> itemBasicOriginImageXcxes;//商品生产图//
    private Object itemDetailImage;
    private Object itemExtIdx;
    private int itemGroupBuyingCount;
    private String itemGroupGgpoIdx;
    /**
     * Typed Object here, unlike itemImage in OrderProductEntity, which is a String. The getter
     * returns it uncast, so callers must check its runtime type before casting.
     */
    private Object itemImage;//商品图//
    private String itemNo;
    private String itemOfficialIdx;
    /**
     * Held by reference: the setter stores the passed object itself, so later changes made through
     * that object show up here too.
     */
    private ProductEarnEntity itemPriceGgpo;
    private ProductPriceEntity itemPriceXcx;
    private Object itemStateIdx;
    private Object limntAreaList;
    private String mainPush;//邮寄说明//
    private String minibuykerStock;
    private Object originIdx;
    private String parentCategoryIdx;//父级类目ID//
    private String parentCategoryName;//父级类目名称//
    /**
     * int, so a missing limit reads as 0; no code here checks purchases against it.
     */
    private int purchaseLimitationCount;
    private Object purchaseStatus;
    private Object salesVolume;
    private Object salesVolumeOrder;
    private String searchKeywords;
    private Object seckillItemPrice;
    private String sellingPoint;
    private Object shopItemPrice;
    private String shoppingGuide;//规格说明////
    private String slogan;
    /**
     * Typed Object, so any value fits; the getter returns it without conversion.
     */
    private Object specification;
    /**
     * Object rather than int, so a missing status stays null instead of reading as 0.
     */
    private Object status;
    private String topCategoryIdx;//顶级类目ID//
    private String topCategoryName;//顶级类目名称//
    private int upOrLower;
    private Object updateByMemberIdx;
    private long updateTime;
    /**
     * Typed Object, so any value type can be stored; nothing in this class compares or increments
     * it.
     */
    private Object version;
    private String warehouseName;//仓库名称//
    private String warehouseTypeIdx;//仓库Idx//
    /**
     * Weight is kept as text, so any calculation with it requires the caller to parse it first.
     */
    private String weight;//重量//
    private String whiteBackground;

    /**
     * Returns the stored reference itself, which may be null, so callers iterating it need a null
     * check.
     */
    public List<ProductAttrEntity> getAttributeXcxes() {
        return attributeXcxes;
    }

    public Object getBarcode() {
        return barcode;
    }

    public List<Object> getBasicOriginXcx() {
        return basicOriginXcx;
    }

    public Object getBatch() {
        return batch;
    }

    public String getBrandIdx() {
        return brandIdx;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCategoryIdx() {
        return categoryIdx;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCnName() {
        return cnName;
    }

    public Object getCollectionRemark() {
        return collectionRemark;
    }

    public Object getCollectionStatus() {
        return collectionStatus;
    }

    public Object getCreateByMemberIdx() {
        return createByMemberIdx;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDeliveryCoefficient() {
        return deliveryCoefficient;
    }

    public String getDetailPage() {
        return detailPage;
    }

    public String getEconomizeNumber() {
        return economizeNumber;
    }

    public String getEnName() {
        return enName;
    }

    public String getEsTypeName() {
        return esTypeName;
    }

    public Object getExt() {
        return ext;
    }

    /**
     * Unlike getGroupBuying and getGroupItemNum, this applies no default, so both this and
     * getGroupEndTime can return null.
     */
    public Long getGroupBeginTime() {
        return groupBeginTime;
    }

    /**
     * Returns false when groupBuying is null and the stored value otherwise. For example, unset
     * gives false, setGroupBuying(true) gives true, and setGroupBuying(null) gives false. The
     * result is never null, so unboxing it in an if test cannot throw, but callers cannot tell
     * "unset" apart from an explicit false.
     */
    public Boolean getGroupBuying() {
        // Checked first so that null never leaves this getter; a caller unboxing a null Boolean
        // would get a NullPointerException.
        if(groupBuying==null){
            return false;
        }else{
            return groupBuying;
        }
    }

    public String getGroupBuyingPrice() {
        return groupBuyingPrice;
    }

    public Long getGroupEndTime() {
        return groupEndTime;
    }

    /**
     * Maps null to 0 the same way: unset or setGroupItemNum(null) gives 0, while
     * setGroupItemNum(5) gives 5. As with getGroupBuying, a null field and an explicit 0 look the
     * same to callers.
     */
    public Integer getGroupItemNum() {
        if(groupItemNum==null){
            return 0;
        }else{
            return groupItemNum;
        }
    }

    public String getId() {
        return id;
    }

    public String getIdx() {
        return idx;
    }

    public String getIdxCode() {
        return idxCode;
    }

    public Object getImageBig() {
        return imageBig;
    }

    public Object getImageMiddle() {
        return imageMiddle;
    }

    public Object getImageSmall() {
        return imageSmall;
    }

    public int getIsChangePrice() {
        return isChangePrice;
    }

    public int getIsFreeShipping() {
        return isFreeShipping;
    }

    public int getIsKeyOrder() {
        return isKeyOrder;
    }

    public int getIsSeckillItem() {
        return isSeckillItem;
    }

    /**
     * Returns the same list object as stored, so changes made through the returned list alter this
     * entity.
     */
    public List<ProductOriginEntity> getItemBasicOriginImageXcxes() {
        return itemBasicOriginImageXcxes;
    }

    public Object getItemDetailImage() {
        return itemDetailImage;
    }

    public Object getItemExtIdx() {
        return itemExtIdx;
    }

    public int getItemGroupBuyingCount() {
        return itemGroupBuyingCount;
    }

    public String getItemGroupGgpoIdx() {
        return itemGroupGgpoIdx;
    }

    public Object getItemImage() {
        return itemImage;
    }

    public String getItemNo() {
        return itemNo;
    }

    public String getItemOfficialIdx() {
        return itemOfficialIdx;
    }

    /**
     * Returns the nested entity itself, not a copy; it stays null until setItemPriceGgpo is
     * called.
     */
    public ProductEarnEntity getItemPriceGgpo() {
        return itemPriceGgpo;
    }

    public ProductPriceEntity getItemPriceXcx() {
        return itemPriceXcx;
    }

    public Object getItemStateIdx() {
        return itemStateIdx;
    }

    public Object getLimntAreaList() {
        return limntAreaList;
    }

    public String getMainPush() {
        return mainPush;
    }

    public String getMinibuykerStock() {
        return minibuykerStock;
    }

    public Object getOriginIdx() {
        return originIdx;
    }

    public String getParentCategoryIdx() {
        return parentCategoryIdx;
    }

    public String getParentCategoryName() {
        return parentCategoryName;
    }

    public int getPurchaseLimitationCount() {
        return purchaseLimitationCount;
    }

    public Object getPurchaseStatus() {
        return purchaseStatus;
    }

    public Object getSalesVolume() {
        return salesVolume;
    }

    public Object getSalesVolumeOrder() {
        return salesVolumeOrder;
    }

    public String getSearchKeywords() {
        return searchKeywords;
    }

    public Object getSeckillItemPrice() {
        return seckillItemPrice;
    }

    public String getSellingPoint() {
        return sellingPoint;
    }

    public Object getShopItemPrice() {
        return shopItemPrice;
    }

    public String getShoppingGuide() {
        return shoppingGuide;
    }

    public String getSlogan() {
        return slogan;
    }

    public Object getSpecification() {
        return specification;
    }

    public Object getStatus() {
        return status;
    }

    public String getTopCategoryIdx() {
        return topCategoryIdx;
    }

    public String getTopCategoryName() {
        return topCategoryName;
    }

    public int getUpOrLower() {
        return upOrLower;
    }

    public Object getUpdateByMemberIdx() {
        return updateByMemberIdx;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public Object getVersion() {
        return version;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public String getWarehouseTypeIdx() {
        return warehouseTypeIdx;
    }

    public String getWeight() {
        return weight;
    }

    public String getWhiteBackground() {
        return whiteBackground;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list are
     * visible through getAttributeXcxes.
     */
    public void setAttributeXcxes(List<ProductAttrEntity> attributeXcxes) {
        this.attributeXcxes = attributeXcxes;
    }

    public void setBarcode(Object barcode) {
        this.barcode = barcode;
    }

    public void setBasicOriginXcx(List<Object> basicOriginXcx) {
        this.basicOriginXcx = basicOriginXcx;
    }

    public void setBatch(Object batch) {
        this.batch = batch;
    }

    public void setBrandIdx(String brandIdx) {
        this.brandIdx = brandIdx;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCategoryIdx(String categoryIdx) {
        this.categoryIdx = categoryIdx;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public void setCollectionRemark(Object collectionRemark) {
        this.collectionRemark = collectionRemark;
    }

    public void setCollectionStatus(Object collectionStatus) {
        this.collectionStatus = collectionStatus;
    }

    public void setCreateByMemberIdx(Object createByMemberIdx) {
        this.createByMemberIdx = createByMemberIdx;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDeliveryCoefficient(String deliveryCoefficient) {
        this.deliveryCoefficient = deliveryCoefficient;
    }

    public void setDetailPage(String detailPage) {
        this.detailPage = detailPage;
    }

    public void setEconomizeNumber(String economizeNumber) {
        this.economizeNumber = economizeNumber;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setEsTypeName(String esTypeName) {
        this.esTypeName = esTypeName;
    }

    public void setExt(Object ext) {
        this.ext = ext;
    }

    public void setGroupBeginTime(Long groupBeginTime) {
        this.groupBeginTime = groupBeginTime;
    }

    /**
     * Passing null is allowed and is stored as is; only the getter turns it into false.
     */
    public void setGroupBuying(Boolean groupBuying) {
        this.groupBuying = groupBuying;
    }

    public void setGroupBuyingPrice(String groupBuyingPrice) {
        this.groupBuyingPrice = groupBuyingPrice;
    }

    public void setGroupEndTime(Long groupEndTime) {
        this.groupEndTime = groupEndTime;
    }

    /**
     * Null is stored as given and read back as 0 through getGroupItemNum.
     */
    public void setGroupItemNum(Integer groupItemNum) {
        this.groupItemNum = groupItemNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public void setIdxCode(String idxCode) {
        this.idxCode = idxCode;
    }

    public void setImageBig(Object imageBig) {
        this.imageBig = imageBig;
    }

    public void setImageMiddle(Object imageMiddle) {
        this.imageMiddle = imageMiddle;
    }

    public void setImageSmall(Object imageSmall) {
        this.imageSmall = imageSmall;
    }

    public void setIsChangePrice(int isChangePrice) {
        this.isChangePrice = isChangePrice;
    }

    public void setIsFreeShipping(int isFreeShipping) {
        this.isFreeShipping = isFreeShipping;
    }

    public void setIsKeyOrder(int isKeyOrder) {
        this.isKeyOrder = isKeyOrder;
    }

    public void setIsSeckillItem(int isSeckillItem) {
        this.isSeckillItem = isSeckillItem;
    }

    /**
     * Keeps the caller's list by reference, like setAttributeXcxes.
     */
    public void setItemBasicOriginImageXcxes(List<ProductOriginEntity> itemBasicOriginImageXcxes) {
        this.itemBasicOriginImageXcxes = itemBasicOriginImageXcxes;
    }

    public void setItemDetailImage(Object itemDetailImage) {
        this.itemDetailImage = itemDetailImage;
    }

    public void setItemExtIdx(Object itemExtIdx) {
        this.itemExtIdx = itemExtIdx;
    }

    public void setItemGroupBuyingCount(int itemGroupBuyingCount) {
        this.itemGroupBuyingCount = itemGroupBuyingCount;
    }

    public void setItemGroupGgpoIdx(String itemGroupGgpoIdx) {
        this.itemGroupGgpoIdx = itemGroupGgpoIdx;
    }

    public void setItemImage(Object itemImage) {
        this.itemImage = itemImage;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public void setItemOfficialIdx(String itemOfficialIdx) {
        this.itemOfficialIdx = itemOfficialIdx;
    }

    public void setItemPriceGgpo(ProductEarnEntity itemPriceGgpo) {
        this.itemPriceGgpo = itemPriceGgpo;
    }

    /**
     * Stores the passed price entity by reference; passing null clears it, and getItemPriceXcx
     * then returns null.
     */
    public void setItemPriceXcx(ProductPriceEntity itemPriceXcx) {
        this.itemPriceXcx = itemPriceXcx;
    }

    public void setItemStateIdx(Object itemStateIdx) {
        this.itemStateIdx = itemStateIdx;
    }

    public void setLimntAreaList(Object limntAreaList) {
        this.limntAreaList = limntAreaList;
    }

    public void setMainPush(String mainPush) {
        this.mainPush = mainPush;
    }

    public void setMinibuykerStock(String minibuykerStock) {
        this.minibuykerStock = minibuykerStock;
    }

    public void setOriginIdx(Object originIdx) {
        this.originIdx = originIdx;
    }

    public void setParentCategoryIdx(String parentCategoryIdx) {
        this.parentCategoryIdx = parentCategoryIdx;
    }

    public void setParentCategoryName(String parentCategoryName) {
        this.parentCategoryName = parentCategoryName;
    }

    /**
     * Any int is accepted, including negatives; no check is made.
     */
    public void setPurchaseLimitationCount(int purchaseLimitationCount) {
        this.purchaseLimitationCount = purchaseLimitationCount;
    }

    public void setPurchaseStatus(Object purchaseStatus) {
        this.purchaseStatus = purchaseStatus;
    }

    public void setSalesVolume(Object salesVolume) {
        this.salesVolume = salesVolume;
    }

    public void setSalesVolumeOrder(Object salesVolumeOrder) {
        this.salesVolumeOrder = salesVolumeOrder;
    }

    public void setSearchKeywords(String searchKeywords) {
        this.searchKeywords = searchKeywords;
    }

    public void setSeckillItemPrice(Object seckillItemPrice) {
        this.seckillItemPrice = seckillItemPrice;
    }

    public void setSellingPoint(String sellingPoint) {
        this.sellingPoint = sellingPoint;
    }

    public void setShopItemPrice(Object shopItemPrice) {
        this.shopItemPrice = shopItemPrice;
    }

    public void setShoppingGuide(String shoppingGuide) {
        this.shoppingGuide = shoppingGuide;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public void setSpecification(Object specification) {
        this.specification = specification;
    }

    /**
     * Accepts any object, null included.
     */
    public void setStatus(Object status) {
        this.status = status;
    }

    public void setTopCategoryIdx(String topCategoryIdx) {
        this.topCategoryIdx = topCategoryIdx;
    }

    public void setTopCategoryName(String topCategoryName) {
        this.topCategoryName = topCategoryName;
    }

    public void setUpOrLower(int upOrLower) {
        this.upOrLower = upOrLower;
    }

    public void setUpdateByMemberIdx(Object updateByMemberIdx) {
        this.updateByMemberIdx = updateByMemberIdx;
    }

    /**
     * Writes the long straight through, so a stored 0 looks the same as a value that was never
     * set.
     */
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersion(Object version) {
        this.version = version;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public void setWarehouseTypeIdx(String warehouseTypeIdx) {
        this.warehouseTypeIdx = warehouseTypeIdx;
    }

    /**
     * Stores the weight text unchanged, with no unit or format check.
     */
    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Like the other setters, it assigns without validation and returns nothing, so calls cannot
     * be chained.
     */
    public void setWhiteBackground(String whiteBackground) {
        this.whiteBackground = whiteBackground;
    }
}
