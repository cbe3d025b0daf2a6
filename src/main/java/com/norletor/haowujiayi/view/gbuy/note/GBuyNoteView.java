/*
 * NotePresenter gives the screen the record list and any message text, and calls onLoadFinished
 * once a load is over.
 */
package com.norletor.haowujiayi.view.gbuy.note;

import com.norletor.haowujiayi.app.LoadingView;
import com.norletor.haowujiayi.entities.response.GBuyNoteEntity;

import java.util.List;

/**
 * The group-buy records screen, as NotePresenter drives it.
 */
public interface GBuyNoteView extends LoadingView {

    void showNotes(List<GBuyNoteEntity> retList);

    void showMessage(String msg);

    void onLoadFinished();
}
