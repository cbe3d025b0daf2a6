/*
 * Fetches categories by posting the request body to the category endpoint through a Retrofit-built
 * interface, and reports the list to the caller's callback.
 */
package com.norletor.haowujiayi.category;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.norletor.haowujiayi.entities.request.CategoryBody;
import com.norletor.haowujiayi.entities.response.CategoryEntity;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.net.ApiClient;
import com.norletor.haowujiayi.net.ApiObserver;
import com.norletor.haowujiayi.net.BaseApiService;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class CategoryRepository extends BaseApiService implements CategoryContract {

    private CategoryApi api;

    public CategoryRepository(){
        // The API proxy is built once per repository instance and reused by every load.
        api = ApiClient.getInstance().create(CategoryApi.class);
    }

    @Override
    public void loadCategories(CategoryBody body , ApiCallback<List<CategoryEntity>> callback) {
        // Network work runs on the IO scheduler, and results reach the callback through
        // ApiObserver on the Android main thread, so the callback may update views.
        api.getCategories(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<>(callback));
    }

    public interface CategoryApi{
        @POST("api/item/cate/category")
        Observable<List<CategoryEntity>> getCategories(@Body CategoryBody body);
    }
}
