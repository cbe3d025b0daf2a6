/*
 * Fills each grid cell of the privilege list from an AdCodeEntity: the name goes into tv_name and
 * the image is loaded into iv_icon. When the entity's info is non-empty, tapping the cell opens
 * that info as a URL through Navigator.
 */
package com.norletor.haowujiayi.view.vip;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.adapter.ItemHolder;
import com.norletor.haowujiayi.core.adapter.LayoutResAdapter;
import com.norletor.haowujiayi.core.util.ImageLoader;
import com.norletor.haowujiayi.entities.response.AdCodeEntity;
import com.norletor.haowujiayi.navigation.Navigator;

public class PrivilegeAdapter extends LayoutResAdapter<AdCodeEntity> {

    public PrivilegeAdapter(RecyclerView rv) {
        // Every item uses the vip_pri_adapter layout, and the RecyclerView is handed to the base
        // adapter.
        super(rv, R.layout.vip_pri_adapter);
    }

    @Override
    protected void convert(ItemHolder holder, int position, AdCodeEntity item) {
        holder.setText(R.id.tv_name, item.getName());
        ImageView iv = holder.findView(R.id.iv_icon);
        ImageLoader.with(holder.getContext()).load(item.getImage()).into(iv);
        if (!TextUtils.isEmpty(item.getInfo())) {
            holder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // item is captured from this bind call, so a tap opens the info of the item
                    // bound at that time.
                    Navigator.openUrl(holder.getContext(), item.getInfo());
                }
            });
        }
    }
}
