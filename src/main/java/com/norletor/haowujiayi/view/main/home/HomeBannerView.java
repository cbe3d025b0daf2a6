/*
 * Two outcomes of loading the channel list: the tabs to build, or showError when the load fails.
 */
package com.norletor.haowujiayi.view.main.home;

import com.norletor.haowujiayi.app.LoadingView;
import com.norletor.haowujiayi.entities.response.AdCodeEntity;

import java.util.List;

/**
 * The home tab as HomeBannerPresenter drives it: the channel tabs (the home_table ads), or a
 * failed load.
 */
public interface HomeBannerView extends LoadingView {
    void showTabs(List<AdCodeEntity> tabList);

    void showError();
}
