/*
 * Loads paged earnings detail records, either for the group as a whole or for one shop, filtered
 * by a status value. Each load builds an EarnBody from the page number and posts it to the
 * matching endpoint, with the status (and the shop id) as path segments. The request runs on the
 * IO scheduler, and the parsed entity is delivered to the callback on the Android main thread.
 */
package com.norletor.haowujiayi.earning;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.norletor.haowujiayi.entities.request.EarnBody;
import com.norletor.haowujiayi.entities.response.EarnDetailsEntity;
import com.norletor.haowujiayi.entities.response.ShopEarnDetailsEntity;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.net.ApiClient;
import com.norletor.haowujiayi.net.ApiObserver;
import com.norletor.haowujiayi.net.BaseApiService;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

// 赚钱明细仓库
public class EarnRepository extends BaseApiService implements EarnDetailsRepository{

    private EarnApi api;

    public EarnRepository() {
        api = ApiClient.getInstance().create(EarnApi.class);
    }

    @Override
    public void loadGroupEarnings(int status, int page, ApiCallback<EarnDetailsEntity> callback) {
        // The status is not in the body. It replaces {status} in the URL, so status 2 on page 3
        // posts EarnBody(3) to .../groupProfitOrder/2.
        api.getGroupProfitOrders(status, new EarnBody(page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<>(callback));
    }

    @Override
    public void loadShopEarnings(String shopIdx, int status, int page, ApiCallback<ShopEarnDetailsEntity> callback) {
        // The path order is shop id, then status, matching the getShopProfitOrders annotation.
        // Only the page travels in the body.
        api.getShopProfitOrders(shopIdx, status, new EarnBody(page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<>(callback));
    }

    // 赚钱明细接口列表
    public interface EarnApi{
        // 获取集团赚钱明细
        @POST("/api/ggpo/assertorder/groupProfitOrder/{status}")
        Observable<EarnDetailsEntity> getGroupProfitOrders(@Path("status")int status, @Body EarnBody body);

        // 获取店铺赚钱明细
        @POST("/api/ggpo/assertorder/shopProfitOrder/{shopIdx}/{status}")
        Observable<ShopEarnDetailsEntity> getShopProfitOrders(@Path("shopIdx")String shopIdx,
                                                       @Path("status")int status, @Body EarnBody body);
    }
}
