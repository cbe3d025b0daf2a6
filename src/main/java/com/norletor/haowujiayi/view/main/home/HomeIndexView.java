/*
 * getThemeKey tells the presenter which list to load. Refresh and load-more each report through
 * their own finish, error and data calls, and showEmpty covers a first page that has nothing in
 * it.
 */
package com.norletor.haowujiayi.view.main.home;

import com.norletor.haowujiayi.app.LoadingView;
import com.norletor.haowujiayi.entities.response.ProductActivityEntity;
import com.norletor.haowujiayi.entities.response.ProductEntity;

import java.util.List;

/**
 * A paged product list of a theme or a banner (the idx from getThemeKey), as IndexThemePresenter
 * and ThemePresenterImpl drive it.
 */
public interface HomeIndexView extends LoadingView {
    String getThemeKey();

    void showActivity(ProductActivityEntity activities);

    void finishRefresh();

    void finishLoadMore();

    void showRefreshError();

    void showEmpty();

    void showLoadMoreError();

    void showNoMoreData();

    void showProducts(List<ProductEntity> products);

    void appendProducts(List<ProductEntity> products);
}
