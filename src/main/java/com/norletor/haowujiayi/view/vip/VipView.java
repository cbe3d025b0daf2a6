/*
 * Implemented by the VIP screen; besides LoadingView's indicator it receives the whole level list
 * in one call, or a message string instead.
 */
package com.norletor.haowujiayi.view.vip;

import com.norletor.haowujiayi.app.LoadingView;
import com.norletor.haowujiayi.entities.response.VIPLevelUpEntity;

import java.util.List;

/**
 * The VIP screen: all levels with the growth each needs, or a message when they could not be had.
 */
public interface VipView extends LoadingView {
    void onLevelsLoaded(List<VIPLevelUpEntity> data);

    void showMessage(String msg);
}
