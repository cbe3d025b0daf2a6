/*
 * Contract for a presenter that loads a withdrawal record total.
 */
package com.norletor.haowujiayi.presenter.drawnote;

import com.norletor.haowujiayi.presenter.BasePresenter;

public interface DrawNotePresenter extends BasePresenter {
    void loadTotal();
}
