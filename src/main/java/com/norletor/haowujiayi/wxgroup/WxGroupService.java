/*
 * Declares the chat-group requests: a paged member list filtered by a status code, a paged group
 * list, and group creation from a request body. Each is answered through an ApiCallback.
 */
package com.norletor.haowujiayi.wxgroup;

import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.entities.request.WXGroupCreateBody;
import com.norletor.haowujiayi.entities.response.WXGroupListEntity;
import com.norletor.haowujiayi.entities.response.WXInviteListEntity;

public interface WxGroupService {

    void getInviteList(int statu, int page, ApiCallback<WXInviteListEntity> callback);

    void getGroupList(int page, final ApiCallback<WXGroupListEntity> callback);

    void createGroup(WXGroupCreateBody body, ApiCallback<Object> callback);
}
