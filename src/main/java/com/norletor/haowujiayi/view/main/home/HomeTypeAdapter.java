/*
 * Fills each cell of the category grid with an entry's name and icon, and sets what a tap on the
 * icon does. The entry whose name equals the home_more string shows a local image and opens the
 * category screen. Every other entry loads its image from the entry. It opens the category result
 * for a CategoryEntity built from its name and info, but only when info holds a value.
 */
package com.norletor.haowujiayi.view.main.home;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.adapter.ItemHolder;
import com.norletor.haowujiayi.core.adapter.LayoutResAdapter;
import com.norletor.haowujiayi.core.util.ImageLoader;
import com.norletor.haowujiayi.navigation.Navigator;
import com.norletor.haowujiayi.entities.response.AdCodeEntity;
import com.norletor.haowujiayi.entities.response.CategoryEntity;

import java.util.List;

public class HomeTypeAdapter extends LayoutResAdapter<AdCodeEntity> {

    public HomeTypeAdapter(RecyclerView recyclerView, List<AdCodeEntity> stockTypes) {
        super(recyclerView, R.layout.home_stock_type_item, stockTypes);
    }

    @Override
    protected void convert(ItemHolder holder, final int position, final AdCodeEntity item) {
        ImageView ivIcon = holder.findView(R.id.iv_icon);
        holder.setText(R.id.tv_name, item.getName());
        // The "more" cell is recognised by its display text, so the entry name must equal the
        // string resource exactly.
        if (item.getName().equals(holder.getContext().getResources().getString(R.string.home_more))) {
            ImageLoader
                    .with(ivIcon.getContext())
                    .load(R.mipmap.home_10)
                    .setShowPlaceholder(false)
                    .intoWithBackground(ivIcon);
            ivIcon.setOnClickListener(v -> Navigator.goCategory(holder.getContext()));
            return;
        } else {
            ImageLoader
                    .with(ivIcon.getContext())
                    .load(item.getImage())
                    .setShowPlaceholder(false)
                    .intoWithBackground(ivIcon);
            // entries without a usable category id stay unclickable
            if (TextUtils.isEmpty(item.getInfo()) || "null".equals(item.getInfo())) {
                // The listener is cleared explicitly because cells are recycled, and a listener
                // left over from an earlier entry would otherwise stay attached. The literal text
                // "null" counts as empty.
                ivIcon.setOnClickListener(null);
                return;
            }
            CategoryEntity entity = new CategoryEntity();
            entity.setName(item.getName());
            entity.setOfficialIdx(item.getInfo());
            ivIcon.setOnClickListener(v -> Navigator.toCategoryResult(holder.getContext(), entity));
        }
    }
}
