/*
 * The per-item helper passed to convert; it keeps a back-reference to the adapter ViewHolder that
 * created it, set through setHolder.
 */
package com.norletor.haowujiayi.core.adapter;

import android.view.View;

/**
 * @Description: recyclerview中的item封装类
 *
 */
public class ItemHolder extends com.norletor.haowujiayi.core.widget.ViewHolder {
    private ViewHolder holder;

    public ItemHolder(View view) {
        super(view);
    }

    public void setHolder(ViewHolder holder) {
        this.holder = holder;
    }
}
