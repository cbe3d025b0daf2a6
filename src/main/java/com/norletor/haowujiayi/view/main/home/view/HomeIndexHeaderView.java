/*
 * Extends the channel-page header with two SecKillView blocks, seckill in mode 0 and group-buy in
 * mode 1, placed right under the banner. Each set of setters passes the caller's title ads,
 * product ads and activities to one block. Hiding a block sets it GONE, and a later setProducts
 * call on that block makes it visible again.
 */
package com.norletor.haowujiayi.view.main.home.view;

import android.content.Context;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.entities.response.AdCodeEntity;
import com.norletor.haowujiayi.entities.response.ProductActivityEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The head of the recommend page: a channel page's head (without shortcuts) with the seckill and
 * group-buy blocks under the banner.
 */
public class HomeIndexHeaderView extends HomeContentHeaderview {
    /**
     * Mode 0 block: the only one of the two that shows a countdown.
     */
    private final SecKillView seckill;
    private final SecKillView gbuy;

    public HomeIndexHeaderView(Context context) {
        super(context);
        seckill = new SecKillView(context, 0);
        gbuy = new SecKillView(context, 1);
        // One past the banner's index, so seckill sits right under the banner and group-buy right
        // under seckill. For example, a banner at index 1 puts seckill at 2 and gbuy at 3. If
        // fl_banner is not a direct child, indexOfChild gives -1 and both blocks go to the top.
        int at = indexOfChild(findViewById(R.id.fl_banner)) + 1;
        addView(seckill, at);
        addView(gbuy, at + 1);
    }

    public void setSeckillTitle(List<AdCodeEntity> titles) {
        seckill.setTitle(titles);
    }

    public void setSeckill(List<AdCodeEntity> ads) {
        seckill.setProducts(ads);
    }

    /** The activities of the seckill block's products. */
    public void showActivity(ProductActivityEntity activities) {
        seckill.setActivities(activities);
    }

    public void hideSeckill() {
        seckill.setVisibility(GONE);
    }

    public void setGBuyTitle(List<AdCodeEntity> titles) {
        gbuy.setTitle(titles);
    }

    public void setGbuy(List<AdCodeEntity> ads) {
        gbuy.setProducts(ads);
    }

    /** The activities of the group-buy block's products. */
    public void showPromotions(ProductActivityEntity activities) {
        gbuy.setActivities(activities);
    }

    public void hideGbuy() {
        gbuy.setVisibility(GONE);
    }

    public void setHotEmpty(boolean empty) {
        // The hot-list empty flag is passed unchanged to the base header's setNoMoreData.
        setNoMoreData(empty);
    }

    /** Hides the banner. */
    public void hideHeaderContent() {
        reset();
    }

    /** Drops the themes. */
    public void resetContent() {
        setTheme(new ArrayList<>());
    }
}
