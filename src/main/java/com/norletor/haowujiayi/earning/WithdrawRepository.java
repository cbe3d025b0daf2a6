/*
 * Wraps the withdrawal endpoints: reading and saving the withdrawal account, listing a shop's
 * withdrawal records and submitting a withdrawal request. Each public method makes one POST
 * through a Retrofit proxy built in the constructor and subscribes it on the IO scheduler. It then
 * hands the result to the given callback on the Android main thread. The methods share no state
 * besides that proxy and can be called in any order.
 */
package com.norletor.haowujiayi.earning;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.norletor.haowujiayi.entities.request.ApplyWithdrawBody;
import com.norletor.haowujiayi.entities.request.WithdrawAccountBody;
import com.norletor.haowujiayi.entities.response.DrawNoteTotalEntity;
import com.norletor.haowujiayi.entities.response.WithdrawAccountEntity;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.net.ApiClient;
import com.norletor.haowujiayi.net.ApiObserver;
import com.norletor.haowujiayi.net.BaseApiService;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

// 提现仓库类
public class WithdrawRepository extends BaseApiService{

    private WithdrawApi api;

    public WithdrawRepository(){
        // Created once per repository. Every method below issues its request through this proxy.
        api = ApiClient.getInstance().create(WithdrawApi.class);
    }

    // 获取提现账户
    public void loadWithdrawAccount(ApiCallback<WithdrawAccountEntity> callback){
        // No argument is sent, so this call does not choose which account comes back.
        api.getWithdrawAccount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<>(callback));
    }

    // 保存提现账户
    public void saveWithdrawAccount(WithdrawAccountBody body,ApiCallback<String> callback){
        // The server's reply is delivered as a plain String rather than a parsed entity.
        api.addWithdrawAccount(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<>(callback));
    }

    // 获取提现记录
    public void loadDrawNotes(String shopIdx, ApiCallback<DrawNoteTotalEntity> callback){
        // The shop id becomes the {id} path segment, not a body field.
        api.queryDrawNote(shopIdx).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<>(callback));
    }

    // 申请提现
    public void applyWithdraw(String shopIdx, String remark, ApiCallback<String> callback){
        // The shop id again fills the path. The remark stays the string the caller passed.
        api.applyDraw(shopIdx, new ApplyWithdrawBody(remark)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<>(callback));
    }

    /**
     * These paths have no leading slash, so under Retrofit's rules they resolve relative to the
     * base URL's path. The {id} segments are filled from the shop id passed to loadDrawNotes and
     * applyWithdraw.
     */
    public interface WithdrawApi{
        // 获取提现账号
        @POST("api/channeluser/drawInfo")
        Observable<WithdrawAccountEntity> getWithdrawAccount();

        // 保存提现账号
        @POST("api/channeluser/adddrawInfo")
        Observable<String> addWithdrawAccount(@Body WithdrawAccountBody body);

        // 获取提现记录
        @POST("api/channelasset/queryDraw/{id}")
        Observable<DrawNoteTotalEntity> queryDrawNote(@Path("id")String idx);

        // 提现申请
        @POST("api/ggpo/assertorder/drawApply/{id}")
        Observable<String> applyDraw(@Path("id")String idx, @Body ApplyWithdrawBody body);
    }
}
