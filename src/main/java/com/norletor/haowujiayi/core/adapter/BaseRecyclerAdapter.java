/*
 * A generic RecyclerView adapter that places registered header views first, then data rows, then
 * footer views, all in one position space. getItemViewType maps header and footer positions to
 * their SparseArrayCompat keys, and onCreateViewHolder uses those keys to wrap the stored view
 * directly, leaving every other type to the subclass's createHolder. onBindViewHolder skips header
 * and footer positions and shifts the rest by the header count before passing the row's
 * ItemHolder, index and element to convert. Subclasses supply getItemType, createHolder and
 * convert.
 */
package com.norletor.haowujiayi.core.adapter;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norletor.haowujiayi.core.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: RecyclerView适配器
 *
 */
public abstract class BaseRecyclerAdapter<M> extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Holds its own list: the constructors and setData copy the given elements in, so later
     * changes to the caller's list do not show here.
     */
    private List<M> dataList = new ArrayList<>();

    private LayoutInflater inflater;
    // 存储头部与尾部
    private SparseArrayCompat<View> headerViews = new SparseArrayCompat<>();
    private SparseArrayCompat<View> footerViews = new SparseArrayCompat<>();
    private RecyclerView recyclerView;

    public BaseRecyclerAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        inflater = LayoutInflater.from(recyclerView.getContext());
    }

    /**
     * dataList must not be null here; ArrayList.addAll throws on null, unlike setData.
     */
    public BaseRecyclerAdapter(RecyclerView recyclerView, List<M> dataList) {
        this.recyclerView = recyclerView;
        inflater = LayoutInflater.from(recyclerView.getContext());
        this.dataList.addAll(dataList);
    }

    public void setData(List<M> dataList) {
        this.dataList.clear();
        if (dataList != null)
            this.dataList.addAll(dataList);
        // notifyDataSetChanged runs even when null is passed, which leaves only headers and
        // footers in the list.
        notifyDataSetChanged();
    }

    public void addAll(List<M> dataList) {
        if (dataList == null)
            return;
        // The inserted range starts after the headers: with 1 header and 4 items, adding 3 reports
        // positions 5 to 7.
        int start = getHeaderCount() + this.dataList.size();
        this.dataList.addAll(this.dataList.size(), dataList);
        notifyItemRangeInserted(start, dataList.size());
    }

    // 头部viewType的起始值
    private static final int SECTION_HEADER = 100000;

    /**
     * 判断是否为头部位置
     */
    private boolean isHeaderPosition(int position) {
        return position < getHeaderCount();
    }

    /**
     * 判断是否为尾部位置
     */
    private boolean isFooterPosition(int position) {
        return position >= getHeaderCount() + getDataCount();
    }

    /**
     * 获取Item总个数
     */
    @Override
    public int getItemCount() {
        return getDataCount() + getHeaderCount() + getFooterCount();
    }

    /**
     * 获取数据个数
     */
    public int getDataCount() {
        return dataList.size();
    }

    /**
     * 获取头部总个数
     */
    public int getHeaderCount() {
        return headerViews.size();
    }

    /**
     * 获取尾部总个数
     */
    public int getFooterCount() {
        return footerViews.size();
    }

    /**
     * 根据不同位置返回不同类型
     */
    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            // Header keys are SECTION_HEADER plus the header count at the time of adding, so
            // keyAt(position) returns them in add order: two headers give types 100000 and 100001.
            return headerViews.keyAt(position);
        } else if (isFooterPosition(position)) {
            return footerViews.keyAt(position - getHeaderCount() - getDataCount());

        } else {
            return getItemType(position);
        }
    }

    /**
     * Must return values that are not keys in headerViews or footerViews, because
     * createHolderForType checks those maps first. The position passed here still includes the
     * header offset.
     */
    protected abstract int getItemType(int position);

    /**
     * 创建ViewHolder
     */

    public ViewHolder createHolderForType(ViewGroup parent, int viewType) {

        // A view type is matched against header keys first, then footer keys; any other type falls
        // through to createHolder, which is not told the view type.
        if (headerViews.get(viewType) != null) {

            return new ViewHolder(headerViews.get(viewType));
        } else if (footerViews.get(viewType) != null) {

            return new ViewHolder(footerViews.get(viewType));
        }

        return createHolder(parent, inflater);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolderForType(parent, viewType);
    }

    protected abstract ViewHolder createHolder(ViewGroup parent, LayoutInflater inflater);

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(ViewHolder holder, int position) {
        // headerView不进行初始化
        if (isHeaderPosition(position)) {
            return;
        }
        // footerView不进行初始化
        if (isFooterPosition(position)) {
            return;
        }
        // Converts the adapter position to a data index: with 2 headers, position 5 reads dataList
        // element 3.
        position = position - getHeaderCount();
        convert(holder.getHelper(), position, getItem(position));
    }

    /**
     * 获取内容元素
     */
    public M getItem(int position) {
        return dataList.get(position);
    }

    protected abstract void convert(ItemHolder helper, int position, M itemData);

    public void addHeaderView(View mHeaderView) {
        // No notify call is made here, so the new header shows up at the next change notification.
        headerViews.put(headerViews.size() + SECTION_HEADER, mHeaderView);
    }

    /**
     * 清除头部
     */
    public void clearHeaders() {
        Logger.logError("11header.s->" + headerViews.size());
        // After clearing, the next addHeaderView starts its keys again at SECTION_HEADER.
        headerViews.clear();
        Logger.logError("22header.s->" + headerViews.size());
    }

    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }



}
