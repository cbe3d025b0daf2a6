/*
 * Fetches one group buy's detail for the analysis view and pages its journal entries locally.
 * loadFirstPage asks the repository for the detail using the view's pid and gid. On success it
 * shows the detail, keeps the full journal list, and shows the first 20 entries together with the
 * total count. loadNextPage then slices later pages from that kept list without another request,
 * so it relies on loadFirstPage having succeeded first. Every request handle goes into one
 * CompositeDisposable, which detach disposes.
 */
package com.norletor.haowujiayi.presenter.gbuy.analyze;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.entities.response.GbuyDetailEntity;
import com.norletor.haowujiayi.entities.response.GroupBuyingJournalListEntity;
import com.norletor.haowujiayi.groupbuy.GbuyApi;
import com.norletor.haowujiayi.groupbuy.GroupBuyRepository;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.view.gbuy.analyze.GBuyAnalyzeView;

import java.util.List;

public class JournalPresenter implements JournalContract {
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Number of the last page shown; set to 1 by loadFirstPage and raised by one on each
     * loadNextPage.
     */
    private int page = 1;

    /**
     * Full journal list from the last successful detail response, and the source every local page
     * is cut from.
     */
    private List<GroupBuyingJournalListEntity> journalList;
    private GBuyAnalyzeView view;
    private GbuyApi model;

    public JournalPresenter(GBuyAnalyzeView view) {
        this.view = view;
        model = new GroupBuyRepository();
    }

    @Override
    public void detach() {
        disposables.dispose();
    }

    @Override
    public void loadFirstPage() {
        // Reset before the request so that a reload restarts paging from the first slice.
        page = 1;
        model.loadGroupBuyDetail(view.getPid(), view.getGid(), new ApiCallback<GbuyDetailEntity>() {
            @Override
            public void onNetError() {
                view.onRetry();
            }

            @Override
            public void onError(int code, String msg) {
                view.showMessage(msg);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(GbuyDetailEntity response) {
                if (CollectionUtils.isEmpty(response)) {
                    view.showMessage("拼团信息获取失败");
                    view.showJournalList(null, 0);
                    return;
                }
                journalList = response.getGroupBuyingJournalList();
                view.showDetail(response);
                if (CollectionUtils.isEmpty(journalList)) {
                    view.showJournalList(null, 0);
                    return;
                }
                int limit = 20;
                // The first page holds at most 20 entries, while the count passed is the size of
                // the whole list; e.g. with 45 entries, entries 0 to 19 are shown with a total of
                // 45.
                view.showJournalList(journalList.size() > limit ? journalList.subList(0, limit) : journalList, journalList.size());
            }

            @Override
            public void onComplete() {
                view.onLoadFinished();
            }

            @Override
            public void onLogout() {

            }
        });
    }

    @Override
    public void loadNextPage() {
        if (CollectionUtils.isEmpty(journalList)) {
            view.appendJournalList(null);
            return;
        }
        page++;
        // pages are cut locally from the full list, 20 entries each
        int limit = 20;
        // With 45 entries, page 2 gives subList(20, 40). Page 3 reaches the second branch and
        // gives subList(40, 45). Page 4 meets 45 <= 60 in the first test and appends null.
        if (journalList.size() <= (page - 1) * limit) {
            view.appendJournalList(null);
        } else if (journalList.size() <= page * limit) {
            view.appendJournalList(journalList.subList((page - 1) * limit, journalList.size()));
        } else {
            view.appendJournalList(journalList.subList((page - 1) * limit, page * limit));
        }
    }
}
