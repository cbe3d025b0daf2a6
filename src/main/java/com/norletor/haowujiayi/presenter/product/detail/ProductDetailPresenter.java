/*
 * Presenter contract for a product detail screen: activities for product ids, share info, profit
 * and recommendations.
 */
package com.norletor.haowujiayi.presenter.product.detail;

import com.norletor.haowujiayi.presenter.BasePresenter;

public interface ProductDetailPresenter extends BasePresenter {


    void loadActivities(Long[] id);


    void loadShareInfo(String shareId);


    /**
     * 加载商品收益
     */
    void loadProfit();


    /**
     * 加载推荐
     */
    void loadSearchResult();
}
