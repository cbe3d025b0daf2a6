/*
 * Shows a centered dialog with no title bar, footer or header that announces a shop level. The
 * level name comes from the user's channel-user extension through ShopLevelUtils, and a vertical
 * list below it shows the name of each ad entry. showLevelUpDialog builds the dialog with
 * CommonDialog.DialogBuilder, whose onBindView callback fills the level_up_dialog layout. The
 * private LevelUpAdapter renders the rows, and the OK button only dismisses the dialog.
 */
package com.norletor.haowujiayi.view.main.plan;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.ShopLevelUtils;
import com.norletor.haowujiayi.core.adapter.ItemHolder;
import com.norletor.haowujiayi.core.adapter.LayoutResAdapter;
import com.norletor.haowujiayi.core.widget.ViewHolder;
import com.norletor.haowujiayi.core.widget.dialog.CommonDialog;
import com.norletor.haowujiayi.core.widget.dialog.DialogCallback;
import com.norletor.haowujiayi.entities.response.AdCodeEntity;
import com.norletor.haowujiayi.entities.response.UserInfoEntity;

import java.util.List;

public class LevelUpDialog {

    /**
     * Builds each dialog and also creates the list's LinearLayoutManager; every showLevelUpDialog
     * call makes a new dialog from it.
     */
    private Context context;

    public LevelUpDialog(Context context) {
        this.context = context;
    }

    public void showLevelUpDialog(UserInfoEntity userInfo, List<AdCodeEntity> adList) {


        new CommonDialog.DialogBuilder(context).setTitleVisibility(View.GONE).setBottomVisibility(View.GONE).setShowHeader(false)
                .setLayoutRes(R.layout.level_up_dialog).setCallback(new DialogCallback() {
            @Override
            public void onBindView(CommonDialog dialog, ViewHolder viewHolder) {
                // The extension object is read without a null check, so callers must pass a
                // userInfo that has one.
                viewHolder.setText(R.id.tv_level, ShopLevelUtils.getShopLevelName(userInfo.getGgpoChanneluserExt().getUserLevel()));
                RecyclerView view = viewHolder.findView(R.id.recycler);
                view.setLayoutManager(new LinearLayoutManager(context));
                // adList goes straight to the adapter, which fills one item_level_up row per entry
                // through convert.
                LevelUpAdapter adapter = new LevelUpAdapter(view, adList);
                view.setAdapter(adapter);
                viewHolder.setOnClickListener(R.id.btn_ok, v -> dialog.dismiss());
            }
        }).setCornerRadius(20).setWidthPercent(80).setGravity(Gravity.CENTER).create().show();
    }

    /**
     * Row inflation and holder reuse are left to LayoutResAdapter; this class only writes the
     * entry name into tv_content.
     */
    private class LevelUpAdapter extends LayoutResAdapter<AdCodeEntity> {

        public LevelUpAdapter(RecyclerView recyclerView, List<AdCodeEntity> items) {
            super(recyclerView, R.layout.item_level_up, items);
        }

        @Override
        protected void convert(ItemHolder holder, int position, AdCodeEntity item) {
            holder.setText(R.id.tv_content, item.getName());
        }
    }
}
