/*
 * A RecyclerView holder that builds one ItemHolder for its item view at construction and links it
 * back to itself; convert receives that ItemHolder through getHelper.
 */
package com.norletor.haowujiayi.core.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * @Description: 持有ItemHolder的viewholder
 *
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final ItemHolder helper;

    public ViewHolder(View itemView) {
        super(itemView);
        helper = new ItemHolder(itemView);
        helper.setHolder(this);
    }

    public ItemHolder getHelper() {
        return helper;
    }
}
