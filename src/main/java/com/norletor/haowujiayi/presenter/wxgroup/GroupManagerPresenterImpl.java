/*
 * Pages the user's WeChat group list through WxGroupService. Both loads share PageCallback for
 * detach registration and logout, while each supplies its own onSuccess, onError and onNetError.
 * The page field holds the last page that arrived and is shared by both loads.
 */
package com.norletor.haowujiayi.presenter.wxgroup;

import com.norletor.haowujiayi.entities.response.WXGroupListEntity;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.view.wxgroup.GroupManagerView;
import com.norletor.haowujiayi.wxgroup.WxGroupService;
import com.norletor.haowujiayi.wxgroup.WxGroupServiceImpl;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The first page replaces the list and the next pages add to it; the page counter moves only when
 * a page has arrived.
 */
public class GroupManagerPresenterImpl implements GroupManagerPresenter {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final WxGroupService model = new WxGroupServiceImpl();
    private final GroupManagerView view;
    /**
     * Number of the last page shown; pages are numbered from 1.
     */
    private int page = 1;

    public GroupManagerPresenterImpl(GroupManagerView view) {
        this.view = view;
    }

    @Override
    public void loadFirstPage() {
        model.getGroupList(1, new PageCallback() {
            @Override
            public void onSuccess(WXGroupListEntity data) {
                // Reset on success only, so a failed refresh keeps the counter where paging left
                // it.
                page = 1;
                view.showGroupList(data);
            }

            @Override
            public void onError(int code, String msg) {
                // Server errors and lost network both show the network error state here.
                view.showNetworkError();
            }

            @Override
            public void onNetError() {
                view.showNetworkError();
            }
        });
    }

    @Override
    public void loadNextPage() {
        // Example: page is 3, so page 4 is requested; on success page becomes 4, and on failure it
        // stays 3, so the next call asks for 4 again.
        model.getGroupList(page + 1, new PageCallback() {
            @Override
            public void onSuccess(WXGroupListEntity data) {
                page++;
                view.appendGroupList(data);
            }

            @Override
            public void onError(int code, String msg) {
                // Failures only end the load-more indicator; the list keeps what it had.
                view.finishLoadMore();
            }

            @Override
            public void onNetError() {
                view.finishLoadMore();
            }
        });
    }

    @Override
    public void detach() {
        disposables.dispose();
    }

    private abstract class PageCallback extends ApiCallback<WXGroupListEntity> {
        @Override
        public void onSubscribe(Disposable disposable) {
            disposables.add(disposable);
        }

        @Override
        public void onLogout() {
            view.logout();
        }

        @Override
        public void onComplete() {
        }
    }
}
