/*
 * Contract for a product list view. The getters expose the current query inputs (keyword,
 * category, order values, item id), and the show and append methods deliver a first or following
 * batch of products with a hasNext flag.
 */
package com.norletor.haowujiayi.view.category;

import com.norletor.haowujiayi.app.LoadingView;
import com.norletor.haowujiayi.entities.response.ProductActivityEntity;
import com.norletor.haowujiayi.entities.response.ProductEntity;

import java.util.List;

public interface ProductListView extends LoadingView {
    String getEarnOrder();

    Long getItemIdx();

    String getKeyword();

    String getPriceOrder();

    String getCategoryId();

    void showRefreshError();

    void appendProducts(boolean hasNext, List<ProductEntity> products);

    void showProducts(boolean hasNext, List<ProductEntity> products);

    void showActivity(ProductActivityEntity activity);

    void showLoadMoreError();
}
