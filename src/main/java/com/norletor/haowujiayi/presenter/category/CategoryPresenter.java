/*
 * Loads the top-level category list and the children of the category that is selected in the view.
 * Both loads use the same repository call with a differently filled request body. Each result
 * passes through sortAndFilter first, so the view gets categories ordered by sequence with hidden
 * ones removed. Each request shows loading on subscribe, hides it on complete and registers its
 * disposable so that detach can cancel it.
 */
package com.norletor.haowujiayi.presenter.category;

import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.entities.request.CategoryBody;
import com.norletor.haowujiayi.entities.response.CategoryEntity;
import com.norletor.haowujiayi.category.CategoryContract;
import com.norletor.haowujiayi.category.CategoryRepository;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.view.category.CategoryView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * description: 分类
 */
public class CategoryPresenter implements CategoryPresenterContract {

    /**
     * Shared by both loaders, and detach disposes it all at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private CategoryContract model;
    private CategoryView view;

    public CategoryPresenter(CategoryView view) {
        this.view = view;
        model = new CategoryRepository();
    }

    /**
     * 根据sequence排序，并且过滤掉不显示的目录
     */
    private List<CategoryEntity> sortAndFilter(List<CategoryEntity> categories) {
        // Sorts the caller's list in place by the numeric value of sequence, so "2", "10", "1"
        // becomes 1, 2, 10 instead of string order. If either value fails to parse, the pair is
        // treated as equal.
        Collections.sort(categories, (o1, o2) -> {
            try {
                Integer seq1 = Integer.parseInt(o1.getSequence());
                Integer seq2 = Integer.parseInt(o2.getSequence());
                return seq1.compareTo(seq2);
            } catch (Exception e) {
                return 0;
            }
        });
        // Keeps only entries whose display flag equals 1, and any other value drops the category.
        // An empty input gives an empty list.
        List<CategoryEntity> result = new ArrayList<>();
        for (CategoryEntity category : categories) {
            if (category.getDisplay() == 1) {
                result.add(category);
            }
        }
        return result;
    }

    @Override
    public void detach() {
        disposables.dispose();
    }

    @Override
    public void loadSubCategories() {
        // With no selected parent id, no request is made and the child area is shown empty
        // straight away.
        if (CollectionUtils.isEmpty(view.getSelectedCategoryId())) {
            view.showChildrenEmpty();
            return;
        }
        CategoryBody body = new CategoryBody();
        // The selected id becomes the parent index of the query. It is read again in onSuccess, so
        // the children are shown under whatever id is selected when the response arrives.
        body.setUpIdx(view.getSelectedCategoryId());
        model.loadCategories(body, new ApiCallback<List<CategoryEntity>>() {
            @Override
            public void onNetError() {

            }

            @Override
            public void onError(int errorCode, String message) {
                view.showChildrenEmpty();
            }

            @Override
            public void onSubscribe(Disposable d) {
                view.showLoading("请稍候...");
                disposables.add(d);
            }

            @Override
            public void onSuccess(List<CategoryEntity> data) {
                view.showChildren(view.getSelectedCategoryId(), sortAndFilter(data));
            }

            @Override
            public void onLogout() {
                view.logout();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void loadTopCategories() {
        CategoryBody body = new CategoryBody();
        // Level "1" asks for top-level categories, and no parent id is set.
        body.setCateLevel("1");
        model.loadCategories(body, new ApiCallback<List<CategoryEntity>>() {
            @Override
            public void onNetError() {
                // A network failure offers the view a retry, while a server error shows the empty
                // state.
                view.onRetry();
            }

            @Override
            public void onError(int errorCode, String message) {
                view.showEmpty();
            }

            @Override
            public void onSubscribe(Disposable d) {
                view.showLoading("请稍候...");
                disposables.add(d);
            }

            @Override
            public void onSuccess(List<CategoryEntity> data) {
                view.showCategories(sortAndFilter(data));
            }

            @Override
            public void onLogout() {
                view.logout();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }
}
