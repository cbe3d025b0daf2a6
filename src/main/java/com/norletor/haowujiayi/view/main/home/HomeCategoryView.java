/*
 * Each header section has its own call. Hot products come as a first page followed by further
 * pages, and showNoMoreData and finishLoadMore end paging. onLoadStart, onLoadEnd and
 * onLoadComplete report the requests' progress, and the header loading pair toggles the spinner at
 * the top of the page.
 */
package com.norletor.haowujiayi.view.main.home;

import com.norletor.haowujiayi.app.LoadingView;
import com.norletor.haowujiayi.entities.response.AdCodeEntity;
import com.norletor.haowujiayi.entities.response.ProductActivityEntity;

import java.util.List;

/**
 * A channel page as HomeCategoryPresenter drives it: shortcuts, banners, koubei, themes and the
 * paged hot products, with a count of the requests still running.
 */
public interface HomeCategoryView extends LoadingView {
    void showCategories(List<AdCodeEntity> categories);

    void showBanners(List<AdCodeEntity> banners);

    void showBannerError();

    void showKoubei(List<AdCodeEntity> koubei);

    void showThemes(List<AdCodeEntity> themes);

    void showHotProducts(List<AdCodeEntity> products);

    void showMoreHotProducts(List<AdCodeEntity> products);

    void showNoMoreData();

    void finishLoadMore();

    void showActivityData(ProductActivityEntity entity);

    void onLoadStart();

    void onLoadEnd();

    void onLoadComplete();

    void showHeaderLoading();

    void hideHeaderLoading();
}
