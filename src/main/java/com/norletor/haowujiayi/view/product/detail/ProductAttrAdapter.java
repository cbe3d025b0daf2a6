/*
 * Binds each product attribute entity to one row of a RecyclerView list, showing its name and
 * value side by side.
 */
package com.norletor.haowujiayi.view.product.detail;

import android.support.v7.widget.RecyclerView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.adapter.LayoutResAdapter;
import com.norletor.haowujiayi.core.adapter.ItemHolder;
import com.norletor.haowujiayi.entities.response.ProductAttrEntity;

import java.util.List;

public class ProductAttrAdapter extends LayoutResAdapter<ProductAttrEntity> {
    public ProductAttrAdapter(RecyclerView recyclerView, List<ProductAttrEntity> list) {
        super(recyclerView, R.layout.product_attr_item, list);
    }

    @Override
    protected void convert(ItemHolder holder, int pos, ProductAttrEntity item) {
        // setText returns the holder, so both labels are set in one chain; a full-width colon is
        // added to the name, so a name of Size shows as Size：.
        holder.setText(R.id.tv_name, item.getAttributeName() + "：")
                .setText(R.id.tv_value, item.getAttributeValue());
    }
}
