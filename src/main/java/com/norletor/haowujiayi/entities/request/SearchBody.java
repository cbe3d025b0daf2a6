/*
 * Every filter is optional and set by its own setter. Object fields left unset stay null, while
 * page and size default to 0. The class is Serializable, so a whole query can travel in an Intent
 * extra or Bundle.
 */
package com.norletor.haowujiayi.entities.request;

import java.io.Serializable;

/** The product query: shop, category ids, item id, name or brand words, page, and the price or profit-rate order ("1" up, "-1" down). */
public class SearchBody implements Serializable {
    private String shopIdx;
    /**
     * The setter stores the caller's array itself, not a copy. Changing that array later changes
     * this query.
     */
    private Long[] itemCategoryIds;
    /**
     * Boxed, so null can mean no item filter, which a primitive long could not express.
     */
    private Long itemidx;
    private String itemBrandOrName;
    private int page;
    /**
     * With no setSize call this stays 0; this class supplies no default page size.
     */
    private int size;
    private String platformProfitRateOrder;
    private String priceOrder;

    public void setShopIdx(String shopIdx) {
        this.shopIdx = shopIdx;
    }

    public void setItemCategoryIds(Long[] itemCategoryIds) {
        this.itemCategoryIds = itemCategoryIds;
    }

    public void setItemidx(Long itemidx) {
        this.itemidx = itemidx;
    }

    public void setItemBrandOrName(String itemBrandOrName) {
        this.itemBrandOrName = itemBrandOrName;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setPlatformProfitRateOrder(String platformProfitRateOrder) {
        this.platformProfitRateOrder = platformProfitRateOrder;
    }

    public void setPriceOrder(String priceOrder) {
        this.priceOrder = priceOrder;
    }
}
