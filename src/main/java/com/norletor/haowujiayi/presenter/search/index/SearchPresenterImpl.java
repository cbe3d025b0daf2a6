/*
 * Keeps the search history in local storage through SearchHistoryUtil and SpUtil and shows it on a
 * SearchView. The view's host activity serves as the storage context. Saving a keyword reloads the
 * list, so the shown history follows what was stored.
 */
package com.norletor.haowujiayi.presenter.search.index;

import com.norletor.haowujiayi.api.product.ProductService;
import com.norletor.haowujiayi.api.product.ProductServiceImpl;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.utils.SearchHistoryUtil;
import com.norletor.haowujiayi.utils.SpUtil;
import com.norletor.haowujiayi.view.search.index.SearchView;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

public class SearchPresenterImpl implements SearchPresenter {

    private SearchView view;
    private ProductService model;
    private CompositeDisposable disposables = new CompositeDisposable();

    public SearchPresenterImpl(SearchView view) {
        this.view = view;
        model = new ProductServiceImpl();
    }


    @Override
    public void detach() {
    }

    @Override
    public void saveKeyword(String keyword) {
        // A keyword that CollectionUtils reports as empty is dropped before storage, and the shown
        // list is left unchanged.
        if (CollectionUtils.isEmpty(keyword)) return;
        SearchHistoryUtil.saveSearchHistory(view.getHostActivity(), keyword);
        loadHistory();
    }

    @Override
    public void loadHistory() {
        List<String> histories = SearchHistoryUtil.getSearchHistory(view.getHostActivity());
        // An empty list switches the view to its empty state instead of showing an empty list.
        if (histories.isEmpty()) {
            view.showEmptyHistory();
            return;
        }
        view.showHistory(histories);
    }

    @Override
    public void clearHistory() {
        // Clears the history by writing an empty value to the "search_key" preference. It then
        // shows the empty state directly instead of reloading.
        SpUtil.put(view.getHostActivity(), "search_key", "");
        view.showEmptyHistory();
    }


}
