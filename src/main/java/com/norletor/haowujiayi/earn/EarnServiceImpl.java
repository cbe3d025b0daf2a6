package com.norletor.haowujiayi.earn;

import a.a.f_2;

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

/**
 * Each method returns void, so no handle is kept to cancel the request. The callback is wrapped in
 * ApiObserver before the call is subscribed.
 */
public class EarnServiceImpl extends BaseApiService implements EarnService {

    private EarnApi api;

    public EarnServiceImpl() {
        api = ApiClient.getInstance().configureClient(EarnApi.class);
    }

    @Override
    public void getUserInfo(ApiCallback<UserInfoEntity> callback) {
        api.fetchUserInfo()
                .b(a.a.g.a_2.a())
                .a(a.a.a.b.a_2.a())
                .b(new ApiObserver<>(callback));
    }

    @Override
    public void getShopEarn(String shopIdx, ApiCallback<ShopEarnEntity> callback) {
        api.fetchShopEarn(shopIdx)
                .b(a.a.g.a_2.a())
                .a(a.a.a.b.a_2.a())
                .b(new ApiObserver<>(callback));
    }

    /**
     * Not declared on EarnService, so callers need this concrete class. The map is sent as the
     * request body.
     */
    public void updateUserInfo(Map<String, String> data, ApiCallback<Object> callback) {
        api.postUserInfo(data)
                .b(a.a.g.a_2.a())
                .a(a.a.a.b.a_2.a())
                .b(new ApiObserver<>(callback));
    }

    @Override
    public void getGroupProfit(ApiCallback<Map<String, String>> callback) {
        api.fetchGroupProfit()
                .b(a.a.g.a_2.a())
                .a(a.a.a.b.a_2.a())
                .b(new ApiObserver<>(callback));
    }

    @Override
    public void getShopOrderDetail(String shopIdx, ApiCallback<EarnDetailEntity> callback) {
        api.fetchShopOrderDetail(shopIdx)
                .b(a.a.g.a_2.a())
                .a(a.a.a.b.a_2.a())
                .b(new ApiObserver<>(callback));
    }

    @Override
    public void getGroupOrderDetail(ApiCallback<Map<String, String>> callback) {
        api.fetchGroupOrderDetail()
                .b(a.a.g.a_2.a())
                .a(a.a.a.b.a_2.a())
                .b(new ApiObserver<>(callback));
    }

    /**
     * drawId fills the {shopidx} segment of the drawMoney path, where Retrofit URL-encodes it.
     */
    @Override
    public void getDrawMoney(String drawId, ApiCallback<String> callback) {
        api.postDrawMoney(drawId)
                .b(a.a.g.a_2.a())
                .a(a.a.a.b.a_2.a())
                .b(new ApiObserver<>(callback));
    }

    /**
     * Not on EarnService, like updateUserInfo and getGroupInfo.
     */
    public void getDrawOrderProfit(String drawId, ApiCallback<DrawProfitEntity> callback) {
        api.fetchDrawOrderProfit(drawId)
                .b(a.a.g.a_2.a())
                .a(a.a.a.b.a_2.a())
                .b(new ApiObserver<>(callback));
    }

    public void getGroupInfo(ApiCallback<UserInviteEntity> callback) {
        api.fetchGroupInfo()
                .b(a.a.g.a_2.a())
                .a(a.a.a.b.a_2.a())
                .b(new ApiObserver<>(callback));
    }


    /**
     * Paths have no leading slash, so Retrofit resolves them against the client's base URL. Every
     * endpoint is a POST, including the read-only queries.
     */
    public interface EarnApi {

        @POST("api/channeluser/userInfo")
        f_2<UserInfoEntity> fetchUserInfo();

        /**
         * {id} is filled from shopIdx and URL-encoded. A null value makes Retrofit throw when the
         * call is built.
         */
        @POST("api/ggpo/assertorder/queryIncome/{id}")
        f_2<ShopEarnEntity> fetchShopEarn(@Path("id") String shopIdx);

        @POST("api/ggpo/channeluser/updateUserInfo")
        f_2<Object> postUserInfo(@Body Map<String, String> data);

        @POST("api/ggpo/assertorder/groupProfit")
        f_2<Map<String, String>> fetchGroupProfit();

        @POST("api/ggpo/order/shopOrderDetail/{id}")
        f_2<EarnDetailEntity> fetchShopOrderDetail(@Path("id") String shopIdx);

        @POST("api/ggpo/assertorder/groupOrderDetail")
        f_2<Map<String, String>> fetchGroupOrderDetail();

        @POST("api/channelasset/queryDrawOrderProfit/{id}")
        f_2<DrawProfitEntity> fetchDrawOrderProfit(@Path("id") String drawId);

        @POST("api/ggpo/channeluser/queryGroupInfo")
        f_2<UserInviteEntity> fetchGroupInfo();

        @POST("api/ggpo/assertorder/drawMoney/{shopidx}")
        f_2<String> postDrawMoney(@Path("shopidx") String shopIdx);
    }
}
