/*
 * Loads group-buy data for the current shop: the list of group-buy records, one item's progress,
 * its detail page and its share information. Every request reads the shop id from the application
 * singleton at call time, so results follow whichever shop is current when the method runs. The
 * three item-level loads build a GbuyBody from that shop id and the item id, and the detail load
 * also adds the open-group id. The record list uses its own GbuyNoteBody. Requests run on the IO
 * scheduler, and results reach the callback on the Android main thread.
 */
package com.norletor.haowujiayi.groupbuy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.entities.request.GbuyBody;
import com.norletor.haowujiayi.entities.request.GbuyNoteBody;
import com.norletor.haowujiayi.entities.response.GBuyNoteEntity;
import com.norletor.haowujiayi.entities.response.GbuyDetailEntity;
import com.norletor.haowujiayi.entities.response.GbuyProgressEntity;
import com.norletor.haowujiayi.entities.response.GbuyShareEntity;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.net.ApiClient;
import com.norletor.haowujiayi.net.ApiObserver;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class GroupBuyRepository implements GbuyApi {

    private GroupBuyApi api;

    public GroupBuyRepository(){
        api = ApiClient.getInstance().create(GroupBuyApi.class);
    }

    @Override
    public void loadGroupBuyNotes(ApiCallback<List<GBuyNoteEntity>> callback) {
        // Only the shop id is sent. There is no paging parameter, so the whole record list arrives
        // in one response.
        api.getGroupBuyNotes(new GbuyNoteBody(HWJYApp.getInstance().getShopId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<>(callback));
    }

    @Override
    public void loadGroupBuyProgress(String itemGroupIdx, ApiCallback<GbuyProgressEntity> callback) {
        GbuyBody body = new GbuyBody();
        body.setShopIdx(HWJYApp.getInstance().getShopId());
        body.setItemGroupGgpoIdx(itemGroupIdx);
        // openGidx is left unset here, and only the detail request fills it.
        api.getGroupBuyProgress(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<>(callback));
    }

    @Override
    public void loadGroupBuyDetail(String itemGroupIdx, String openGidx, ApiCallback<GbuyDetailEntity> callback) {
        GbuyBody body = new GbuyBody();
        body.setShopIdx(HWJYApp.getInstance().getShopId());
        body.setItemGroupGgpoIdx(itemGroupIdx);
        body.setOpenGidx(openGidx);
        api.getGroupBuyDetail(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<>(callback));
    }

    @Override
    public void loadGroupBuyShare(String itemGroupIdx, ApiCallback<GbuyShareEntity> callback) {
        GbuyBody body = new GbuyBody();
        // The setters run in a different order than in the other builders, but that does not
        // change the body sent.
        body.setItemGroupGgpoIdx(itemGroupIdx);
        body.setShopIdx(HWJYApp.getInstance().getShopId());
        api.getGroupBuyShare(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<>(callback));
    }

    /**
     * These paths start with a slash, so Retrofit resolves them against the host root rather than
     * the base URL's path.
     */
    public interface GroupBuyApi{
        // 获取集团拼团记录
        @POST("/api/ggpo/channeluser/getGropuBuyingInfo")
        Observable<List<GBuyNoteEntity>> getGroupBuyNotes(@Body GbuyNoteBody body);

        // 获取拼团商品的开团信息
        @POST("/api/ggpo/channeluser/getShopGroupBuyingDetail")
        Observable<GbuyProgressEntity> getGroupBuyProgress(@Body GbuyBody body);

        // 获取集团拼团详情页
        @POST("/api/ggpo/channeluser/getGroupBuyingItemDetailInfo")
        Observable<GbuyDetailEntity> getGroupBuyDetail(@Body GbuyBody body);

        // 获取集团拼团分享信息接口
        @POST("/api/ggpo/channeluser/appShareGroupbuying")
        Observable<GbuyShareEntity> getGroupBuyShare(@Body GbuyBody body);

    }
}
