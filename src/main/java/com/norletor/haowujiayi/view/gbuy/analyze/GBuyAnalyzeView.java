/*
 * The screen supplies getPid and getGid for the requests. The presenter answers with the group's
 * detail, then the journal's first page with its total size, then any further pages. It also sends
 * message texts, and calls onLoadFinished when a load ends.
 */
package com.norletor.haowujiayi.view.gbuy.analyze;

import com.norletor.haowujiayi.app.LoadingView;
import com.norletor.haowujiayi.entities.response.GbuyDetailEntity;
import com.norletor.haowujiayi.entities.response.GroupBuyingJournalListEntity;

import java.util.List;

/**
 * The analysis screen of one WeChat group in a group buy, as JournalPresenter drives it.
 */
public interface GBuyAnalyzeView extends LoadingView {

    String getPid();

    String getGid();

    void showDetail(GbuyDetailEntity data);

    /** The first page of the journal, and the journal's whole size. */
    void showJournalList(List<GroupBuyingJournalListEntity> data, int total);

    /** A further page of the journal; null when there is none. */
    void appendJournalList(List<GroupBuyingJournalListEntity> data);

    void showMessage(String msg);

    void onLoadFinished();
}
