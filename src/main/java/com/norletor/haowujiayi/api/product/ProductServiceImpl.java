/*
 * Runs product searches and lookups over a Retrofit interface created from the shared ApiClient.
 * Each call subscribes on the io scheduler and delivers its result on the Android main thread
 * through ApiObserver. Only the search touches app state: before sending, it stamps the current
 * shop ID from HWJYApp onto the caller's SearchBody.
 */
package com.norletor.haowujiayi.api.product;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.net.ApiClient;
import com.norletor.haowujiayi.net.ApiObserver;
import com.norletor.haowujiayi.net.BaseApiService;
import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.entities.request.SearchBody;
import com.norletor.haowujiayi.entities.response.ProductActivityEntity;
import com.norletor.haowujiayi.entities.response.ProductProfit;
import com.norletor.haowujiayi.entities.response.SearchResultEntity;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public class ProductServiceImpl extends BaseApiService implements ProductService {

    public interface ProductApi {
        @POST("api/ggpo/item/base/queryAll")
        Observable<SearchResultEntity> searchProducts(@Body SearchBody body);

        /**
         * Sent as a POST, with the ID only in the path and no body.
         */
        @POST("api/ggpo/item/base/queryItemProfit/{id}")
        Observable<ProductProfit> getProductProfit(@Path("id") String pid);

        /**
         * The ID array itself is serialized as the request body, and nothing here checks it for
         * null or emptiness before sending.
         */
        @POST("api/ggpo/item/base/queryItemsMarketData")
        Observable<ProductActivityEntity> getProductActivities(@Body Long[] itemIds);
    }

    private ProductApi api = ApiClient.getInstance().create(ProductApi.class);

    @Override
    public void searchProducts(SearchBody body, ApiCallback<SearchResultEntity> callback) {
        // This mutates the caller's own SearchBody and overwrites any shop ID already set on it. A
        // reused body keeps the shop ID the app held at the last search.
        body.setShopIdx(HWJYApp.getInstance().getShopId());
        api.searchProducts(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(callback));
    }

    @Override
    public void getProductProfit(String pid, ApiCallback<ProductProfit> callback) {
        api.getProductProfit(pid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(callback));
    }

    @Override
    public void getProductActivities(Long[] ids, ApiCallback<ProductActivityEntity> callback) {
        api.getProductActivities(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(callback));
    }
}
