/*
 * What DrawNotePresenter needs from the screen: the shop whose withdrawals it totals, and a place
 * to show that total.
 */
package com.norletor.haowujiayi.view.earn.drawnote;

import com.norletor.haowujiayi.entities.response.DrawNoteTotalEntity;

/**
 * The withdraw records screen: the shop id and the records' total.
 */
public interface DrawNoteView {
    String getShopId();

    void showTotal(DrawNoteTotalEntity entity);
}
