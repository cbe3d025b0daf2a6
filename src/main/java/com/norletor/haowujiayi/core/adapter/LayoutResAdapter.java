/*
 * A BaseRecyclerAdapter whose data rows all share one layout resource: every data position reports
 * view type 300000, and createHolder inflates layoutRes against the parent without attaching it,
 * leaving the RecyclerView to attach the row. Subclasses still supply convert.
 */
package com.norletor.haowujiayi.core.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * recyclerview适配器
 */
public abstract class LayoutResAdapter<M> extends BaseRecyclerAdapter<M> {

    private int layoutRes;

    public LayoutResAdapter(RecyclerView recyclerView, int layoutRes, List<M> dataList) {
        super(recyclerView, dataList);
        this.layoutRes = layoutRes;
    }

    public LayoutResAdapter(RecyclerView recyclerView,int layoutRes) {
        super(recyclerView);
        this.layoutRes = layoutRes;
    }

    @Override
    protected int getItemType(int position) {
        return 300000;
    }

    @Override
    protected ViewHolder createHolder(ViewGroup parent, LayoutInflater inflater) {
        return new ViewHolder(inflater.inflate(layoutRes, parent, false));
    }
}
