/*
 * Implements EarnService and adds three more requests, each one a call on the nested Retrofit
 * interface EarnApi. Every method follows one pattern: it gets the request Observable from the api
 * field, runs it on the io scheduler, moves results to the Android main thread, and subscribes an
 * ApiObserver built around the caller's callback. A request starts as soon as its method is
 * called. No method returns or stores the subscription, so nothing here can cancel a request once
 * it is under way.
 */
package com.norletor.haowujiayi.earn;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.net.ApiClient;
import com.norletor.haowujiayi.net.ApiObserver;
import com.norletor.haowujiayi.net.BaseApiService;
import com.norletor.haowujiayi.entities.response.DrawProfitEntity;
import com.norletor.haowujiayi.entities.response.EarnDetailEntity;
import com.norletor.haowujiayi.entities.response.ShopEarnEntity;
import com.norletor.haowujiayi.entities.response.UserInfoEntity;
import com.norletor.haowujiayi.entities.response.UserInviteEntity;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public class EarnServiceImpl extends BaseApiService implements EarnService {

    /**
     * Retrofit proxy for EarnApi, built once in the constructor and shared by every request this
     * instance makes.
     */
    private EarnApi api;

    public EarnServiceImpl() {
        api = ApiClient.getInstance().create(EarnApi.class);
    }

    @Override
    public void getUserInfo(ApiCallback<UserInfoEntity> callback) {
        // subscribeOn moves the network call onto the io pool, and observeOn makes the wrapped
        // callback run on the main thread, where UI code can touch views.
        api.fetchUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<>(callback));
    }

    @Override
    public void getShopEarn(String shopIdx, ApiCallback<ShopEarnEntity> callback) {
        api.fetchShopEarn(shopIdx)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<>(callback));
    }

    /**
     * This method is not declared in EarnService, so callers can only reach it through an
     * EarnServiceImpl reference. The map becomes the request body, and the result is typed Object,
     * so the callback gets no structured entity.
     */
    public void updateUserInfo(Map<String, String> data, ApiCallback<Object> callback) {
        api.postUserInfo(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<>(callback));
    }

    @Override
    public void getGroupProfit(ApiCallback<Map<String, String>> callback) {
        api.fetchGroupProfit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<>(callback));
    }

    @Override
    public void getShopOrderDetail(String shopIdx, ApiCallback<EarnDetailEntity> callback) {
        api.fetchShopOrderDetail(shopIdx)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<>(callback));
    }

    @Override
    public void getGroupOrderDetail(ApiCallback<Map<String, String>> callback) {
        api.fetchGroupOrderDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<>(callback));
    }

    /**
     * shopIdx fills the {shopidx} segment of the drawMoney path, where Retrofit URL-encodes it.
     */
    @Override
    public void getDrawMoney(String shopIdx, ApiCallback<String> callback) {
        api.postDrawMoney(shopIdx)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<>(callback));
    }

    /**
     * This method is also outside EarnService. shopIdx fills the {id} segment of the
     * queryDrawOrderProfit path, and the result arrives as a DrawProfitEntity.
     */
    public void getDrawOrderProfit(String shopIdx, ApiCallback<DrawProfitEntity> callback) {
        api.fetchDrawOrderProfit(shopIdx)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<>(callback));
    }

    /**
     * This method is also outside EarnService. It takes no arguments and yields the group info as
     * a UserInviteEntity.
     */
    public void getGroupInfo(ApiCallback<UserInviteEntity> callback) {
        api.fetchGroupInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<>(callback));
    }


    /**
     * Retrofit declarations for the earnings endpoints. Every endpoint is a POST, even those that
     * only read data, and each {id} or {shopidx} segment is filled from a shopIdx argument. The
     * paths have no leading slash, so Retrofit resolves them relative to the client's base URL.
     */
    public interface EarnApi {

        @POST("api/channeluser/userInfo")
        Observable<UserInfoEntity> fetchUserInfo();

        @POST("api/ggpo/assertorder/queryIncome/{id}")
        Observable<ShopEarnEntity> fetchShopEarn(@Path("id") String shopIdx);

        @POST("api/ggpo/channeluser/updateUserInfo")
        Observable<Object> postUserInfo(@Body Map<String, String> data);

        @POST("api/ggpo/assertorder/groupProfit")
        Observable<Map<String, String>> fetchGroupProfit();

        @POST("api/ggpo/order/shopOrderDetail/{id}")
        Observable<EarnDetailEntity> fetchShopOrderDetail(@Path("id") String shopIdx);

        @POST("api/ggpo/assertorder/groupOrderDetail")
        Observable<Map<String, String>> fetchGroupOrderDetail();

        @POST("api/channelasset/queryDrawOrderProfit/{id}")
        Observable<DrawProfitEntity> fetchDrawOrderProfit(@Path("id") String shopIdx);

        @POST("api/ggpo/channeluser/queryGroupInfo")
        Observable<UserInviteEntity> fetchGroupInfo();

        @POST("api/ggpo/assertorder/drawMoney/{shopidx}")
        Observable<String> postDrawMoney(@Path("shopidx") String shopIdx);
    }
}
