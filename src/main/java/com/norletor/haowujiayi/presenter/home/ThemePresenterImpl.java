/*
 * Plugs the theme-list endpoint into IndexThemePresenter's paging, which chooses the key and page
 * and supplies the callback.
 */
package com.norletor.haowujiayi.presenter.home;

import com.norletor.haowujiayi.entities.response.IndexThemeEntity;
import com.norletor.haowujiayi.home.HomeRepository;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.view.main.home.HomeIndexView;

/**
 * Pages a theme's products, as IndexThemePresenter pages a banner's.
 */
public class ThemePresenterImpl extends IndexThemePresenter implements PagedListContract {

    public ThemePresenterImpl(HomeIndexView v) {
        super(v);
    }

    @Override
    protected void loadList(String key, int page, ApiCallback<IndexThemeEntity> callback) {
        // A fresh HomeRepository is made for each page, and the key and page go unchanged to its
        // theme list.
        new HomeRepository().loadThemeList(key, page, callback);
    }
}
