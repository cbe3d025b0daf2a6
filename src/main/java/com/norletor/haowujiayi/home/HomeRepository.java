/*
 * Loads home-screen content: ad slots by name, optionally paged, and theme and banner item lists
 * for a scene. Ad requests post a string map carrying the slot name and the current shop id, read
 * from the application singleton. Theme and banner requests put the scene id into the URL and post
 * a fixed order flag with the page. Each call runs on the IO scheduler and reports to its callback
 * on the Android main thread.
 */
package com.norletor.haowujiayi.home;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.norletor.haowujiayi.api.home.HomeDataSource;
import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.entities.response.AdCodeEntity;
import com.norletor.haowujiayi.entities.response.IndexThemeEntity;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.net.ApiClient;
import com.norletor.haowujiayi.net.ApiObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public class HomeRepository implements HomeDataSource{

    private HomeApi api;

    public HomeRepository(){
        api = ApiClient.getInstance().create(HomeApi.class);
    }

    @Override
    public void loadAd(String name, ApiCallback<List<AdCodeEntity>> callback) {
        Map<String,String> params = new HashMap<>();
        params.put("name", name);
        // The shop id is read at call time, so after a shop switch, later loads ask for the new
        // shop.
        params.put("shopId", HWJYApp.getInstance().getShopId());
        api.getAdSource(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<>(callback));
    }

    @Override
    public void loadAdPage(String name, int page, ApiCallback<List<AdCodeEntity>> callback) {
        Map<String,String> params = new HashMap<>();
        params.put("name", name);
        params.put("shopId", HWJYApp.getInstance().getShopId());
        // paging parameters are only sent for a positive page number
        if(page > 0){
            // For page 2 the body becomes name, shopId, page "2" and size "10". Page 0 or below
            // sends the same body as loadAd, but to the adSourceInfo endpoint.
            params.put("page", "" + page);
            params.put("size", "10");
        }
        api.getAdSourceInfo(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<>(callback));
    }

    public void loadThemeList(String sceneId, int page, ApiCallback<IndexThemeEntity> callback){
        Map<String, String> params = new HashMap<>();
        // Unlike loadAdPage, this sends the page even when it is zero, and it includes no shop id
        // or size.
        params.put("order", "1");
        params.put("page", "" + page);
        api.getThemeList(sceneId, params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<>(callback));
    }

    /**
     * Sends the same body as loadThemeList; only the endpoint differs.
     */
    public void loadBannerList(String sceneId, int page, ApiCallback<IndexThemeEntity> callback){
        Map<String, String> params = new HashMap<>();
        params.put("order", "1");
        params.put("page", "" + page);
        api.getBannerList(sceneId, params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<>(callback));
    }

    public interface HomeApi{
        @POST("api/ggpo/item/ad/adSource")
        Observable<List<AdCodeEntity>> getAdSource(@Body Map<String, String> params);

        @POST("api/ggpo/item/ad/adSourceInfo")
        Observable<List<AdCodeEntity>> getAdSourceInfo(@Body Map<String, String> params);

        /**
         * This path starts with a slash, so it resolves from the host root, while the two ad paths
         * above resolve relative to the base URL.
         */
        @POST("/api/shop/theme/api/channel/itemthem/themListItem/{idx}")
        Observable<IndexThemeEntity> getThemeList(@Path("idx")String sceneId, @Body Map<String, String> params);

        @POST("/api/ggpo/item/banner/bannerListItem/{idx}")
        Observable<IndexThemeEntity> getBannerList(@Path("idx")String sceneId, @Body Map<String, String> params);
    }
}
