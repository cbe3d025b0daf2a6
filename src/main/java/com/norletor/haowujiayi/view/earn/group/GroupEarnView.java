/*
 * Two display calls, each taking the server's string map unchanged, plus the loading calls
 * inherited from LoadingView.
 */
package com.norletor.haowujiayi.view.earn.group;

import com.norletor.haowujiayi.app.LoadingView;

import java.util.Map;

/**
 * What GroupEarnPresenter shows: the group profit and the group order detail, each as the map the
 * server gave.
 */
public interface GroupEarnView extends LoadingView {
    void showProfit(Map<String, String> map);

    void showOrderDetail(Map<String, String> map);
}
