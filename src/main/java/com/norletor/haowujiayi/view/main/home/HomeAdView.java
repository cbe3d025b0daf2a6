/*
 * The presenter fills each section of the recommend page through its own show and hide calls, so
 * one section being empty or failing does not affect the others. Hot products arrive as a first
 * page followed by appended pages. hideMoreHotProducts ends further paging, and the loading-count
 * pair is left for the presenter to raise and lower.
 */
package com.norletor.haowujiayi.view.main.home;

import com.norletor.haowujiayi.app.LoadingView;
import com.norletor.haowujiayi.entities.response.AdCodeEntity;
import com.norletor.haowujiayi.entities.response.ProductActivityEntity;

import java.util.List;

/**
 * The recommend page as HomeAdPresenter drives it: banners, themes, seckill, group buy, koubei and
 * the paged hot products, each shown or hidden on its own.
 */
public interface HomeAdView extends LoadingView {
    void showBanners(List<AdCodeEntity> ads);

    void showBannerError();

    void showThemeAds(List<AdCodeEntity> ads);

    void hideThemeAds();

    void showMiaoshaTitle(List<AdCodeEntity> ads);

    void showMiaoshaProducts(List<AdCodeEntity> ads);

    void showMiaoshaActivity(ProductActivityEntity activities);

    void hideMiaosha();

    void showTuanTitle(List<AdCodeEntity> ads);

    void showTuanProducts(List<AdCodeEntity> ads);

    void showTuanActivity(ProductActivityEntity activities);

    void hideTuan();

    void showKoubei(List<AdCodeEntity> ads);

    void hideKoubei();

    void showHotProducts(List<AdCodeEntity> ads);

    void appendHotProducts(List<AdCodeEntity> ads);

    void hideHotProducts();

    void hideMoreHotProducts();

    void showActivity(ProductActivityEntity activities);

    void increaseLoadingCount();

    void decreaseLoadingCount();
}
