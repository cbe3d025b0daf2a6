/*
 * Shows a countdown in days, hours, minutes and seconds under a title line. startCountDown works
 * out the time left from two timestamps and drives a one-second CountDownTimer. Each tick is split
 * into units by setText and displayed by showTimes. setStartDate instead hides the four time
 * fields. At most one timer runs at a time, because a new countdown cancels the previous one and
 * detaching from the window cancels it too.
 */
package com.norletor.haowujiayi.view.product.detail;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norletor.haowujiayi.R;

import java.text.SimpleDateFormat;

public class TimeLayout extends LinearLayout {
    @BindView(R.id.tv_h)
    TextView tvH;
    @BindView(R.id.tv_m)
    TextView tvM;
    @BindView(R.id.tv_s)
    TextView tvS;
    @BindView(R.id.tv_d)
    TextView tvD;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_d_info)
    TextView tvDInfo;
    /**
     * Unit lengths in milliseconds; 24*60*60*1000 is 86,400,000, which fits in int arithmetic
     * before it is widened to long.
     */
    long dayMillis = 24 * 60 * 60 * 1000;
    long hourMillis = 60 * 60 * 1000;
    long minuteMillis = 60 * 1000;
    private CountDownTimer countDownTimer;

    public TimeLayout(Context context) {
        this(context, null);
    }

    public TimeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 若x为1位 转化为"0x"格式
     */
    private String formatTwoDigits(long x) {
        if (x >= 10) {
            return String.valueOf(x);
        } else {
            return "0" + x;
        }
    }

    /**
     * Inflating must come before binding, since ButterKnife.bind looks the child views up by ID
     * inside this view.
     */
    private void initView() {
        inflate(getContext(), R.layout.layout_pro_detail_time, this);
        ButterKnife.bind(this);
    }

    /**
     * Peels off whole days, then hours, then minutes, keeping the remainder each time. For
     * example, 90,061,000 ms gives 1 day with 3,661,000 left, then 1 hour with 61,000 left, then 1
     * minute with 1,000 left, then 1 second, shown as 01 01 01 01.
     */
    private void setText(long millisUntilFinished) {
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;
        if (millisUntilFinished > dayMillis) {
            day = millisUntilFinished / dayMillis;
            millisUntilFinished = millisUntilFinished % dayMillis;
        }
        if (millisUntilFinished > hourMillis) {
            hour = millisUntilFinished / hourMillis;
            millisUntilFinished = millisUntilFinished % hourMillis;
        }
        if (millisUntilFinished > minuteMillis) {
            min = millisUntilFinished / minuteMillis;
            millisUntilFinished = millisUntilFinished % minuteMillis;
        }
        // Any leftover below one second is dropped by integer division.
        sec = millisUntilFinished / 1000;
        showTimes(formatTwoDigits(day), formatTwoDigits(hour), formatTwoDigits(min), formatTwoDigits(sec));
    }

    /**
     * currentTime and endTime are used directly as timer milliseconds, so both must be millisecond
     * values on the same clock; des goes to the title line.
     */
    public void startCountDown(final String des, long currentTime, long endTime) {
        tvTitle.setText(des);
        // Cancelling first keeps an earlier timer from writing over the new display.
        if (countDownTimer != null) countDownTimer.cancel();
        //服务器时间 与剩余结束时间 相减 得出剩余时间
        long remaining = endTime - currentTime;
        if (remaining < 0) remaining = 0;
        // An end time already reached or passed shows single zeros and starts no timer.
        if (remaining == 0) {
            showTimes("0", "0", "0", "0");
            return;
        }
        // Calls onTick about once per second with the time still remaining.
        countDownTimer = new CountDownTimer(remaining, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(millisUntilFinished);
            }

            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer so it no longer updates views that have left the window.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    /**
     * Makes all four fields visible again, undoing setStartDate, before filling them in.
     */
    public void showTimes(String day, String hour, String minute, String second) {
        tvH.setVisibility(VISIBLE);
        tvM.setVisibility(VISIBLE);
        tvS.setVisibility(VISIBLE);
        tvD.setVisibility(VISIBLE);
        tvD.setText(day);
        tvH.setText(hour);
        tvM.setText(minute);
        tvS.setText(second);
    }

    /**
     * Hides the four time fields and leaves the title and day-info text unchanged.
     */
    public void setStartDate(long startTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
        tvH.setVisibility(GONE);
        tvM.setVisibility(GONE);
        tvS.setVisibility(GONE);
        tvD.setVisibility(GONE);
    }
}
