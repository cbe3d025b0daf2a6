/*
 * Draws a horizontally scrolling strip of levels with progress bars and scrolls it to the user's
 * level. init inflates and binds the layout, and when user info exists it reads the user's level
 * and works out sizes from the screen width. setData adds a leading line, one item per level in
 * descending level order, and a trailing line, then marks a scroll as pending. The next onLayout
 * scrolls to currentPos, which createItemView records for the user's level. growth and nowGrowth
 * are shared between setData and createItemView to fill the bar of the level just above the
 * user's.
 */
package com.norletor.haowujiayi.view.vip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.app.ShopLevelUtils;
import com.norletor.haowujiayi.core.util.DensityUtil;
import com.norletor.haowujiayi.core.util.Logger;
import com.norletor.haowujiayi.core.util.MathUtil;
import com.norletor.haowujiayi.entities.response.VIPLevelUpEntity;

import java.util.Collections;
import java.util.List;

public class ProgressLayout extends LinearLayout {

    @BindView(R.id.fl_content)
    LinearLayout flContent;
    @BindView(R.id.scroll)
    HorizontalScrollView scroll;

    private int lineWidth;
    /**
     * Negative end margin in pixels (23dp) that makes each item, and the leading line, overlap the
     * view after it.
     */
    private int itemOverlap;
    private int itemWidth;
    /**
     * Pixels (40dp) subtracted from the scroll target in setCurrent.
     */
    private int scrollOffset;
    /**
     * Index, in the ascending list, of the item matching the user's level; stays 0 when no level
     * matches.
     */
    private int currentPos;
    private int userLevel;

    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.vip_progress_view, this);
        // Binding needs the inflated children, so it has to follow inflate.
        ButterKnife.bind(this);
        // Without user info, init stops here, so userLevel and every size stay 0 and items added
        // later get zero width.
        if (HWJYApp.getInstance().getUserInfo() == null) {
            return;
        }
        userLevel =HWJYApp.getInstance().getUserInfo().getGgpoChanneluserExt().getUserLevel();
        HWJYApp.getInstance().getDeviceInfo().getScreenWidth();
        // itemW comes from MathUtil.scale on the screen width; the end lines are five such units
        // wide and each item is four.
        int itemW = MathUtil.scale(HWJYApp.getInstance().getDeviceInfo().getScreenWidth(), 10.0);
        lineWidth = itemW * 5;
        itemOverlap = DensityUtil.dp2px(getContext(), 23f);
        itemWidth = itemW * 4;
        scrollOffset = DensityUtil.dp2px(getContext(), 40f);
    }

    public View createItemView(VIPLevelUpEntity model, int pos) {
        View item = View.inflate(getContext(), R.layout.vip_progress_item, null);
        TextView tvLevel = item.findViewById(R.id.tv_name);
        tvLevel.setText(ShopLevelUtils.getShopLevelName(model.getLevel()));
        ((TextView) item.findViewById(R.id.tv_point)).setText(model.getGrowthValue() + "成长值");
        ProgressBar progressBar = item.findViewById(R.id.pl_level);
        ImageView ivLevel = item.findViewById(R.id.iv_level);
        // Compares the user's level with this item's. Equal fills the bar and marks the item as
        // current, lower fills it, the next level up shows partial progress, and any higher level
        // stays empty.
        if (userLevel == model.getLevel()) {
            growth= model.getGrowthValue();
            ivLevel.setImageResource(R.mipmap.vip_selected);
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_color_horizontal));
            progressBar.setProgress(100);
            currentPos = pos;
        } else if (userLevel > model.getLevel()) {
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_color_horizontal));
            ivLevel.setImageResource(R.mipmap.vip_selected);
            progressBar.setProgress(100);
        } else if (userLevel + 1 == model.getLevel()) {
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_color_horizontal_last));
            ivLevel.setImageResource(R.mipmap.vip_normal);
            // The share of the way from the user's level to this one that the user's growth has
            // covered. Divides only when the divisor is positive; otherwise the bar stays empty.
            // growth holds the user's level's growth value, stored by setData before any item.
            if(model.getGrowthValue()-growth>0){
                // For example, growth 100, a next level at 300 and nowGrowth 200 give
                // (200-100)*100/200 = 50. Integer division drops any remainder.
                progressBar.setProgress((nowGrowth-growth) * 100 / ( model.getGrowthValue()-growth));
                Logger.logError("halfpro->"+(nowGrowth-growth) * 100 / ( model.getGrowthValue()-growth));
            }else {
                progressBar.setProgress(0);
            }

        } else {
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_color_horizontal));
            ivLevel.setImageResource(R.mipmap.vip_normal);
            progressBar.setProgress(0);
        }
        // Each item is itemWidth wide and pulls the next view left by itemOverlap, so neighbouring
        // items overlap.
        LayoutParams layoutParams = new LayoutParams(itemWidth, LayoutParams.WRAP_CONTENT);
        layoutParams.setMarginEnd(-itemOverlap);
        item.setLayoutParams(layoutParams);
        return item;
    }


    int growth;
    int nowGrowth;
    /**
     * setData sets this so the scroll waits for the next layout, when the new children have been
     * measured and placed.
     */
    private boolean pendingScroll = false;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pendingScroll) {
            Logger.logError("currentPos->" + currentPos);
            setCurrent(currentPos);
            // Cleared after use so later layout passes do not scroll back again.
            pendingScroll = false;
        }
    }

    public void setCurrent(int level) {
        // Scrolls to (level + 1) item steps minus scrollOffset. With itemWidth 400, itemOverlap 69
        // and scrollOffset 120, level 2 gives 3 * 331 - 120 = 873 pixels.
        scroll.smoothScrollTo(level * (itemWidth - itemOverlap) + (itemWidth - itemOverlap) - scrollOffset, 0);
    }

    /**
     * Adds views every call and never removes earlier ones. nowGrowth is the user's growth value.
     */
    public void setData(List<VIPLevelUpEntity> models, int nowGrowth) {
        this.nowGrowth = nowGrowth;
        // Leading black line, which the first item overlaps through the line's negative end
        // margin.
        View line = new View(getContext());
        LayoutParams layoutParams = new LayoutParams(lineWidth, DensityUtil.dp2px(getContext(), 5f));
        layoutParams.topMargin = DensityUtil.dp2px(getContext(), 14.5f);
        layoutParams.setMarginEnd(-itemOverlap);
        line.setLayoutParams(layoutParams);
        line.setBackgroundResource(R.color.black);
        flContent.addView(line);
        // Sorts the caller's list in place by ascending level, so the pos passed to createItemView
        // is an index in that order.
        Collections.sort(models, (o1, o2) -> Integer.compare(o1.getLevel(), o2.getLevel()));
        // The next level's item is made before the user's level's, so its growth is taken first.
        for (VIPLevelUpEntity level : models) {
            if (level.getLevel() == userLevel) growth = level.getGrowthValue();
        }
        // Walks from the last index down, so items are added highest level first while each keeps
        // its ascending index as pos.
        for (int i = models.size() - 1; i >= 0; i--) {
            VIPLevelUpEntity level = models.get(i);
            flContent.addView(createItemView(level, i));
        }
        // Trailing line in yellow_light, with no negative margin because nothing follows it.
        View line2 = new View(getContext());
        LayoutParams layoutParams2 = new LayoutParams(lineWidth, DensityUtil.dp2px(getContext(), 5f));
        layoutParams2.topMargin = DensityUtil.dp2px(getContext(), 14.5f);
        line2.setLayoutParams(layoutParams2);
        line2.setBackgroundResource(R.color.yellow_light);
        flContent.addView(line2);
        pendingScroll = true;
    }
}
