/*
 * Wraps the shop-related endpoints in a Retrofit interface built from the shared ApiClient. Each
 * public method sends one request on the io scheduler and delivers its result on the Android main
 * thread through an ApiObserver around the caller's callback. Beyond the four ShopService methods,
 * the class offers pay info, shop application, shop info update, two WxaCode builders and an
 * upgrade-order lookup, which callers can reach only through this concrete type. Request bodies
 * come from the arguments via ApplyShopBody, the WxaCodeBody factories or a plain map. Only the
 * upgrade-order lookup reads app state, namely the shop ID in HWJYApp.
 */
package com.norletor.haowujiayi.api.shop;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.net.ApiClient;
import com.norletor.haowujiayi.net.ApiObserver;
import com.norletor.haowujiayi.net.BaseApiService;
import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.entities.request.ApplyShopBody;
import com.norletor.haowujiayi.entities.request.PayInfoBody;
import com.norletor.haowujiayi.entities.request.ShopBindBody;
import com.norletor.haowujiayi.entities.request.WxaCodeBody;
import com.norletor.haowujiayi.entities.response.GbuyShareEntity;
import com.norletor.haowujiayi.entities.response.OrderInfoByshopEntity;
import com.norletor.haowujiayi.entities.response.PayinfoOrderEntity;
import com.norletor.haowujiayi.entities.response.ProductEntity;
import com.norletor.haowujiayi.entities.response.ShopDataEntity;
import com.norletor.haowujiayi.entities.response.ShopOpenEntity;
import com.norletor.haowujiayi.entities.response.WxaCodeEntity;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public class ShopServiceImpl extends BaseApiService implements ShopService {

    public interface ShopApi {
        /**
         * Posts with no body and no path values.
         */
        @POST("api/ggpo/channeluser/shopInfo")
        Observable<ShopOpenEntity> getShopOpenInfo();

        @POST("api/channeluser/applyShop")
        Observable<ShopDataEntity> applyShop(@Body ApplyShopBody body);

        /**
         * This path, like those of bindShop and getUpgradeOrderByShop, starts with a slash, so
         * Retrofit resolves it from the host root instead of under the base URL's path.
         */
        @POST("/api/ggpo/order/appShopPayInfo")
        Observable<PayinfoOrderEntity> getPayInfo(@Body PayInfoBody body);

        @POST("/api/channeluser/wxRelatedxcxShop")
        Observable<String> bindShop(@Body ShopBindBody body);

        @POST("api/ggpo/channeluser/getWxaCodeImg")
        Observable<WxaCodeEntity> createWxaCode(@Body WxaCodeBody body);

        @POST("api/channelprofile/queryShopData/{id}")
        Observable<ShopDataEntity> getShopDataById(@Path("id") String shopId);

        /**
         * The map is serialized as the JSON body, so its keys (set in updateShopInfo below) are
         * the field names the server receives.
         */
        @POST("api/channel/updateShopInfo")
        Observable<ShopDataEntity> updateShopInfo(@Body Map<String, String> info);

        @POST("api/ggpo/channelshop/shopBarcode/{id}")
        Observable<String> getShopBarcode(@Path("id") String shopId);

        /**
         * OrderApi declares the same endpoint; this copy serves only this class's own
         * getUpgradeOrderByShop.
         */
        @GET("/api/ggpo/order/getGgpoUpgradeOrderByShopId/{shopIdx}")
        Observable<OrderInfoByshopEntity> getUpgradeOrderByShop(@Path("shopIdx") String shopId);
    }

    private ShopApi api = ApiClient.getInstance().create(ShopApi.class);

    @Override
    public void getShopOpenInfo(ApiCallback<ShopOpenEntity> callback) {
        api.getShopOpenInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * This method is not part of ShopService, so it is reachable only through a ShopServiceImpl
     * reference; the body is passed through unchanged.
     */
    public void getPayInfo(PayInfoBody body, ApiCallback<PayinfoOrderEntity> callback) {
        api.getPayInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(callback));
    }

    @Override
    public void bindShop(ShopBindBody body, ApiCallback<String> callback) {
        api.bindShop(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * WxaCodeBody.createGbuy combines the share info with the product, while createWxaCode below
     * uses createNormal with the product alone. Both post to the same endpoint and return a
     * WxaCodeEntity.
     */
    public void createGbuyWxaCode(GbuyShareEntity shareInfo, ProductEntity pinfo, ApiCallback<WxaCodeEntity> callback) {
        WxaCodeBody body = WxaCodeBody.createGbuy(shareInfo, pinfo);

        api.createWxaCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(callback));
    }

    public void createWxaCode(ProductEntity pinfo, ApiCallback<WxaCodeEntity> callback) {
        WxaCodeBody body = WxaCodeBody.createNormal(pinfo);

        api.createWxaCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(callback));
    }

    @Override
    public void getShopBarcode(String shopId, ApiCallback<String> callback) {
        api.getShopBarcode(shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * Callers pass the shop name first and the image URL second; ApplyShopBody takes the image
     * first and the name second.
     */
    public void applyShop(String shopName, String image, ApiCallback<Object> callback) {
        ApplyShopBody body = new ApplyShopBody(image, shopName);

        // The endpoint answers with a ShopDataEntity, but the callback is typed Object, so callers
        // must cast the result to use it.
        api.applyShop(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(callback));
    }

    public void updateShopInfo(String shopName, String shopImage, String id, ApiCallback<Object> callback) {
        // The keys name, image and idx become the posted fields. HashMap accepts null values, so a
        // null argument is stored as null rather than rejected.
        Map<String, String> info = new HashMap<>();
        info.put("name", shopName);
        info.put("image", shopImage);
        info.put("idx", id);

        api.updateShopInfo(info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * This version has no empty-shop-ID guard, unlike the one in OrderServiceImpl: the current
     * HWJYApp shop ID goes into the path as it is.
     */
    public void getUpgradeOrderByShop(final ApiCallback<OrderInfoByshopEntity> callback) {
        api.getUpgradeOrderByShop(HWJYApp.getInstance().getShopId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(callback));
    }

    /**
     * This delegates to getShopDataById using the caller's shop ID, not the one stored in the app.
     */
    @Override
    public void getShopData(String shopId, ApiCallback<ShopDataEntity> callback) {
        api.getShopDataById(shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(callback));
    }
}
