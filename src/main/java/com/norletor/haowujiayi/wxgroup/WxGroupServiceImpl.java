/*
 * Implements WxGroupService, plus an extra upload of a group code and image, by calling the nested
 * Retrofit interface WxGroupApi. Paged calls wrap the page number in a PageBody sent as the
 * request body, while the status filter travels in the URL path. Every request runs on the io
 * scheduler, reports on the main thread, and reaches the caller through an ApiObserver built
 * around its callback.
 */
package com.norletor.haowujiayi.wxgroup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.net.ApiClient;
import com.norletor.haowujiayi.net.ApiObserver;
import com.norletor.haowujiayi.net.BaseApiService;
import com.norletor.haowujiayi.entities.request.WXGroupCreateBody;
import com.norletor.haowujiayi.entities.response.GroupCodeImageBody;
import com.norletor.haowujiayi.entities.response.PageBody;
import com.norletor.haowujiayi.entities.response.WXGroupListEntity;
import com.norletor.haowujiayi.entities.response.WXInviteListEntity;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public class WxGroupServiceImpl extends BaseApiService implements WxGroupService {

    private WxGroupApi api;

    public WxGroupServiceImpl() {
        api = ApiClient.getInstance().create(WxGroupApi.class);
    }

    /**
     * status fills the {status} path segment, while page travels in the body as a PageBody; for
     * example, status 1 and page 2 post a PageBody for page 2 to queryGroupMember/1.
     */
    @Override
    public void getInviteList(int status, int page, ApiCallback<WXInviteListEntity> callback) {
        api.fetchInviteList(status, new PageBody(page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<>(callback));
    }

    @Override
    public void getGroupList(int page, ApiCallback<WXGroupListEntity> callback) {
        api.fetchGroupList(new PageBody(page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<WXGroupListEntity>(callback));
    }

    @Override
    public void createGroup(WXGroupCreateBody body, ApiCallback<Object> callback) {
        api.postChatGroup(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<>(callback));
    }

    /**
     * This method is not declared in WxGroupService, so callers need a WxGroupServiceImpl
     * reference. Both strings are packed into one GroupCodeImageBody, and the callback receives
     * the response as Object.
     */
    public void uploadGroupCode(String wxGroupCode, String wxGroupImage, ApiCallback<Object> callback) {
        api.postGroupInfo(new GroupCodeImageBody(wxGroupCode, wxGroupImage))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<>(callback));
    }


    /**
     * All endpoints are POSTs, and the list endpoints carry their paging in a PageBody request
     * body rather than in query parameters.
     */
    public interface WxGroupApi {
        @POST("api/ggpo/channeluser/queryGroupMember/{status}")
        Observable<WXInviteListEntity> fetchInviteList(@Path("status") int statu, @Body PageBody page);

        @POST("api/ggpo/channeluser/uploadWXChatGroup")
        Observable<Object> postChatGroup(@Body WXGroupCreateBody createVo);

        @POST("api/ggpo/channeluser/uploadWXGroupInfo")
        Observable<WXInviteListEntity> postGroupInfo(@Body GroupCodeImageBody body);

        @POST("api/ggpo/channeluser/queryWXChatGroup")
        Observable<WXGroupListEntity> fetchGroupList(@Body PageBody page);
    }
}
