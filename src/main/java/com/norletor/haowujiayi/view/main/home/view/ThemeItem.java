/*
 * Builds one theme tile: a background image that opens the tile's ad code when tapped, above a
 * horizontal product list drawn by a ThemeProductAdapter in mode 2. The owner calls setData with
 * the ad code, setPro with the products and setActivities with their activity data. The adapter
 * reads its activity tables each time it binds a row, so products and activities can arrive in
 * either order and the rows still end up with activity prices.
 */
package com.norletor.haowujiayi.view.main.home.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.core.util.ImageLoader;
import com.norletor.haowujiayi.navigation.Navigator;
import com.norletor.haowujiayi.entities.response.AdCodeEntity;
import com.norletor.haowujiayi.entities.response.ProductActivityEntity;
import com.norletor.haowujiayi.entities.response.ProductEntity;

import java.util.List;

public class ThemeItem extends LinearLayout {
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.rv_special)
    RecyclerView rvSpecial;
    private ThemeProductAdapter adapter;

    /**
     * setData stores this before it checks for emptiness, so a non-null but empty ad code still
     * opens on tap; onViewClicked ignores only null.
     */
    private AdCodeEntity adCode;




    public ThemeItem(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Inflates into this view itself, so the bind below finds the layout's ids as children of
        // this tile.
        inflate(getContext(), R.layout.view_specil_item, this);
        ButterKnife.bind(this);
        ButterKnife.bind(this);
        rvSpecial.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Mode 2 is neither the seckill nor the group-buy layout, so each row picks its badge from
        // its own product's activities.
        adapter = new ThemeProductAdapter(rvSpecial, 2);
        rvSpecial.setAdapter(adapter);
    }

    @OnClick(R.id.iv_bg)
    public void onViewClicked() {
        if (adCode==null) return;
        Navigator.openAdCode(getContext(),adCode);
    }

    public void setActivities(ProductActivityEntity activityEntity) {
        // activityEntity must be non-null; its coupon, seckill and group lists become the
        // adapter's lookup tables.
        adapter.setActivities(activityEntity.getCoupon(),activityEntity.getSeckill(),activityEntity.getGroup());
    }

    public void setData(AdCodeEntity adCode) {
        this.adCode = adCode;
        // An empty ad code leaves the background unloaded, but the tile stays in place.
        if (CollectionUtils.isEmpty(adCode)) return;
        ImageLoader.with(getContext()).load(adCode.getImage()).intoWithBackground(ivBg);
    }

    public void setPro(List<ProductEntity> items) {
        adapter.setData(items);
    }
}
