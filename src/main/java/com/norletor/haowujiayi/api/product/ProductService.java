/*
 * Declares the product calls: a search driven by a SearchBody, a profit lookup for one product ID,
 * and a batch market-data lookup for an array of item IDs, each answered through an ApiCallback.
 */
package com.norletor.haowujiayi.api.product;

import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.entities.request.SearchBody;
import com.norletor.haowujiayi.entities.response.ProductActivityEntity;
import com.norletor.haowujiayi.entities.response.ProductProfit;
import com.norletor.haowujiayi.entities.response.SearchResultEntity;

public interface ProductService {
    void searchProducts(SearchBody body, ApiCallback<SearchResultEntity> callback);
    void getProductProfit(String id, ApiCallback<ProductProfit> callback);
    void getProductActivities(Long[] ids, ApiCallback<ProductActivityEntity> callback);
}
