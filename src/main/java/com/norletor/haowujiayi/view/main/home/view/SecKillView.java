/*
 * Shows one recommend-page block: a title, a horizontal RecyclerView of products fed through
 * ThemeProductAdapter, and, in mode 0 only, a TimeLayout. Callers set the title, then the
 * products, which also make the block visible, then the activities. The activities go to the
 * adapter, and the first seckill's UTC begin and end times pick the TimeLayout state by comparing
 * them with the device clock.
 */
package com.norletor.haowujiayi.view.main.home.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.entities.response.AdCodeEntity;
import com.norletor.haowujiayi.entities.response.ProductActivityDetailEntity;
import com.norletor.haowujiayi.entities.response.ProductActivityEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A block of the recommend page: its title ad's name over a horizontal row of the products of its
 * first product ad. Mode 0 is the seckill block, with a countdown to the end of the first seckill
 * (or its start time while it has not begun); mode 1 the group-buy block, without one.
 */
public class SecKillView extends LinearLayout {
    TimeLayout tlSeckill;
    RelativeLayout rlSeckillTitle;
    RecyclerView rvSeckill;
    TextView tvTitle;
    private final ThemeProductAdapter adapter;

    public SecKillView(Context context, int mode) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.home_seckill_view, this);
        ButterKnife.bind(this);
        // The product row scrolls sideways, not reversed.
        rvSeckill.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The adapter gets the mode too, so the seckill and group-buy rows are built by the same
        // adapter class.
        adapter = new ThemeProductAdapter(rvSeckill, mode);
        rvSeckill.setAdapter(adapter);
        // The countdown's visibility records the mode, and setActivities later checks it to decide
        // whether to run the countdown.
        tlSeckill.setVisibility(mode == 0 ? VISIBLE : GONE);
    }

    public void setTitle(List<AdCodeEntity> titles) {
        // A null or empty title list leaves the current title text unchanged, and only the first
        // ad's name is used.
        if (!CollectionUtils.isEmpty(titles)) {
            tvTitle.setText(titles.get(0).getName());
        }
    }

    public void setProducts(List<AdCodeEntity> ads) {
        // Only the first ad's products are shown, so ads must hold at least one entry or get(0)
        // throws.
        adapter.setData(ads.get(0).getItemBasicExtXcxes());
        setVisibility(VISIBLE);
    }

    public void setActivities(ProductActivityEntity activities) {
        adapter.setActivities(activities.getCoupon(), activities.getSeckill(), activities.getGroup());
        // A group-buy block (countdown GONE) stops after updating the adapter. So does a seckill
        // block with an empty seckill list, which leaves the TimeLayout as it was.
        if (tlSeckill.getVisibility() != VISIBLE || activities.getSeckill().isEmpty()) {
            return;
        }
        ProductActivityDetailEntity seckill = activities.getSeckill().get(0);
        long begin = utcMillis(seckill.getSeckillBeginTime());
        long end = utcMillis(seckill.getSeckillEndTime());
        long now = System.currentTimeMillis();
        // With begin 10:00 and end 12:00 UTC: at 09:30 the start time shows, at 11:00 a countdown
        // from now to 12:00 runs, and at 12:30 it shows ended. An end time that fails to parse
        // becomes 0, so once begin has passed the block shows ended.
        if (now < begin) {
            tlSeckill.setStartDate(begin);
        } else if (now < end) {
            tlSeckill.startCountDown(now, end);
        } else {
            tlSeckill.showEnded();
        }
    }

    /** The server's seckill times are UTC, as "2024-05-01T02:00:00.000". */
    private static long utcMillis(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.CHINA);
        // Without the UTC zone the text would be read in the device's zone, which shifts every
        // time by the device's offset.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            // A null or unparseable time becomes 0, which is always in the past.
            return 0;
        }
    }
}
