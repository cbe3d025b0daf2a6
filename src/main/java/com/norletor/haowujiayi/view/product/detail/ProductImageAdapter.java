/*
 * Fills a RecyclerView list with product images, one row per image address string. Each bind finds
 * the row's ImageView, logs the address as an error-level entry, and hands the address to
 * ImageLoader to load into that view.
 */
package com.norletor.haowujiayi.view.product.detail;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.adapter.LayoutResAdapter;
import com.norletor.haowujiayi.core.adapter.ItemHolder;
import com.norletor.haowujiayi.core.util.ImageLoader;
import com.norletor.haowujiayi.core.util.Logger;

import java.util.List;

public class ProductImageAdapter extends LayoutResAdapter<String> {
    public ProductImageAdapter(RecyclerView recyclerView, List<String> list) {
        super(recyclerView, R.layout.product_image_item, list);
    }

    @Override
    protected void convert(ItemHolder holder, int pos, String item) {
        ImageView iv_cover = holder.findView(R.id.iv_cover);
        Logger.logError("model->"+item);
        // This runs on every bind, so a recycled row's ImageView is pointed at the address for the
        // current position.
        ImageLoader.with(holder.getContext()).load(item).into(iv_cover);
    }
}
