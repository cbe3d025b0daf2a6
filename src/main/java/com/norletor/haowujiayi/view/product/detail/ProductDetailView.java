/*
 * Declares the calls a product-detail presenter makes: it reads the item index and pushes back
 * share info, activities and profit, plus search results with a has-more flag. Profit and search
 * each have their own error method.
 */
package com.norletor.haowujiayi.view.product.detail;

import com.norletor.haowujiayi.app.LoadingView;
import com.norletor.haowujiayi.entities.response.GbuyShareEntity;
import com.norletor.haowujiayi.entities.response.ProductActivityEntity;
import com.norletor.haowujiayi.entities.response.ProductEntity;
import com.norletor.haowujiayi.entities.response.ProductProfit;

import java.util.List;

/**
 * The product detail screen, as its presenter drives it.
 */
public interface ProductDetailView extends LoadingView {
    Long getItemIdx();

    void showShareInfo(GbuyShareEntity share);

    void showActivities(ProductActivityEntity activityEntity);

    void showProfit(ProductProfit profitInfo);

    void showProfitError();

    void showSearchResult(boolean hasMore, List<ProductEntity> products);

    void showSearchError();
}
