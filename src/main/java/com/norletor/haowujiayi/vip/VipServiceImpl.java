/*
 * Implements VipService by mapping each method onto a POST in the nested VipApi interface. Each
 * call runs its request on the io scheduler, delivers results on the Android main thread, and
 * subscribes an ApiObserver that wraps the caller's callback. The proxy is created once in the
 * constructor and reused by all three methods.
 */
package com.norletor.haowujiayi.vip;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.net.ApiClient;
import com.norletor.haowujiayi.net.ApiObserver;
import com.norletor.haowujiayi.net.BaseApiService;
import com.norletor.haowujiayi.entities.response.VIPLevelUpEntity;
import com.norletor.haowujiayi.entities.response.VIPNowEntity;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Path;

public class VipServiceImpl extends BaseApiService implements VipService {

    /**
     * Shared Retrofit proxy; every method reads it, and nothing reassigns it after construction.
     */
    private VipApi api;

    public VipServiceImpl() {
        api = ApiClient.getInstance().create(VipApi.class);
    }

    @Override
    public void getLevelUpConditions(ApiCallback<VIPLevelUpEntity> callback) {
        api.fetchLevelUpConditions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<>(callback));
    }

    @Override
    public void getLevelUpData(String shopIdx, ApiCallback<VIPNowEntity> callback) {
        api.fetchLevelUpData(shopIdx)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<>(callback));
    }

    /**
     * Returns a list of the same entity type that getLevelUpConditions returns as a single object.
     */
    @Override
    public void getUserLevels(ApiCallback<List<VIPLevelUpEntity>> callback) {
        api.fetchUserLevels()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<>(callback));
    }

    public interface VipApi {
        @POST("api/ggpo/channeluser/queryUserLevelUpConditions")
        Observable<VIPLevelUpEntity> fetchLevelUpConditions();

        @POST("api/ggpo/channeluser/queryUserLevelUpData/{shopIdx}")
        Observable<VIPNowEntity> fetchLevelUpData(@Path("shopIdx") String shopIdx);

        @POST("api/ggpo/channeluser/queryUserLevel")
        Observable<List<VIPLevelUpEntity>> fetchUserLevels();
    }
}
