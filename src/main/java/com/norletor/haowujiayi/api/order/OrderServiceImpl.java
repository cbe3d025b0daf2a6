/*
 * Fetches order data over Retrofit and delivers each response on the Android main thread through
 * ApiObserver. The upgrade-order and order-list calls first check the shop ID held by the HWJYApp
 * singleton. When it is empty, they call the callback synchronously with null and make no request,
 * so callers must handle a null entity. The order detail and logistics requests go out
 * unconditionally.
 */
package com.norletor.haowujiayi.api.order;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.net.ApiClient;
import com.norletor.haowujiayi.net.ApiObserver;
import com.norletor.haowujiayi.net.BaseApiService;
import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.entities.request.OrderListBody;
import com.norletor.haowujiayi.entities.response.OrderDetailEntity;
import com.norletor.haowujiayi.entities.response.OrderEntity;
import com.norletor.haowujiayi.entities.response.OrderFlowEntity;
import com.norletor.haowujiayi.entities.response.OrderInfoByshopEntity;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public class OrderServiceImpl extends BaseApiService implements OrderService {
    public interface OrderApi {
        @GET("/api/ggpo/order/getGgpoUpgradeOrderByShopId/{shopIdx}")
        Observable<OrderInfoByshopEntity> getUpgradeOrderByShop(@Path("shopIdx") String shopId);

        /**
         * This path has no leading slash, so it is appended to the base URL's path, while the
         * other three endpoints here are resolved from the host root.
         */
        @POST("api/ggpo/order/orderList/{id}/{status}")
        Observable<OrderEntity> listOrders(@Path("id") String shopId, @Path("status") int status, @Body OrderListBody body);

        /**
         * Although this is a POST, both order numbers go in the path and no body is sent.
         */
        @POST("/api/ggpo/order/viewLogistics/{suborderno}/{orderno}")
        Observable<OrderFlowEntity> getLogistics(@Path("suborderno") String sorderno, @Path("orderno") String orderno);

        @GET("/api/channelorder/getOrderDetail/{orderNO}")
        Observable<OrderDetailEntity> getOrderDetail(@Path("orderNO") String orderNO);
    }

    private OrderApi api = ApiClient.getInstance().create(OrderApi.class);

    @Override
    public void getUpgradeOrderByShop(final ApiCallback<OrderInfoByshopEntity> callback) {
        // Without a shop there is nothing to query; report an empty result
        if (CollectionUtils.isEmpty(HWJYApp.getInstance().getShopId())) {
            callback.onSuccess(null);
            return;
        }
        api.getUpgradeOrderByShop(HWJYApp.getInstance().getShopId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(callback));
    }

    @Override
    public void listOrders(String shopId, int page, int status, ApiCallback<OrderEntity> callback) {
        // The guard reads the app's stored shop ID, but the request below uses the shopId
        // argument. A caller-supplied ID is therefore sent only when the app also holds one.
        if (CollectionUtils.isEmpty(HWJYApp.getInstance().getShopId())) {
            callback.onSuccess(null);
            return;
        }
        // Each call passes the page number and the constant 10 to OrderListBody, while status goes
        // into the URL path. For example, page 2 with status 1 for shop "s" posts that body to
        // api/ggpo/order/orderList/s/1.
        api.listOrders(shopId, status, new OrderListBody(page, 10))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(callback));
    }

    @Override
    public void getOrderDetail(String orderNo, ApiCallback<OrderDetailEntity> callback) {
        api.getOrderDetail(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(callback));
    }

    @Override
    public void getLogistics(String subOrderno, String orderno, ApiCallback<OrderFlowEntity> callback) {
        api.getLogistics(subOrderno, orderno)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(callback));
    }
}
