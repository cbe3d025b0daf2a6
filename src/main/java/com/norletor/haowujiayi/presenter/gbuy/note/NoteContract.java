/*
 * Contract for a presenter that loads the group-buy note list in one call.
 */
package com.norletor.haowujiayi.presenter.gbuy.note;

import com.norletor.haowujiayi.presenter.BasePresenter;

public interface NoteContract extends BasePresenter {

    void loadNotes();
}
