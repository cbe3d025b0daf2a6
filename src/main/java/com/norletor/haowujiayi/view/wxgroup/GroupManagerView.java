/*
 * Implemented by the group manager screen. The first page and load-more each have their own
 * message and list calls, so the screen can handle a later page's failure apart from the first
 * page's.
 */
package com.norletor.haowujiayi.view.wxgroup;

import com.norletor.haowujiayi.app.LoadingView;
import com.norletor.haowujiayi.entities.response.WXGroupListEntity;

/**
 * What GroupManagerPresenter shows: the first page of groups, the next ones, and the failures.
 */
public interface GroupManagerView extends LoadingView {
    void showMessage(String tip, String message);

    void showGroupList(WXGroupListEntity response);

    void showNetworkError();

    void showLoadMessage(String tip, String message);

    void finishLoadMore();

    void appendGroupList(WXGroupListEntity response);
}
