/*
 * Countdown bar that shows days, hours, minutes and seconds in four TextViews bound by ButterKnife
 * from main_shop_time. startCountDown cancels any running timer and takes the remaining time as
 * targetTime minus serverTime. If that time is positive, the timer ticks each second into setText,
 * which splits the milliseconds into two-digit fields for showTime. Detaching from the window
 * cancels the timer.
 */
package com.norletor.haowujiayi.view.main.shop;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norletor.haowujiayi.R;

public class TimeLayout extends LinearLayout {
    @BindView(R.id.tv_d)
    TextView tvD;
    @BindView(R.id.tv_h)
    TextView tvH;
    @BindView(R.id.tv_m)
    TextView tvM;
    @BindView(R.id.tv_s)
    TextView tvS;
    /**
     * Unit sizes in milliseconds for setText: one day, one hour and one minute.
     */
    long dayMillis = 86400000;
    long hourMillis = 3600000;
    long minuteMillis = 60000;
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
     * Pads single digits only: 5 gives "05" and 12 gives "12", while values of 100 or more keep
     * all their digits.
     */
    private String formatTwoDigits(long number) {
        if (number < 10) {
            return "0" + number;
        }
        return String.valueOf(number);
    }

    private void initView() {
        // Inflates into this layout before binding, so the four TextViews already exist as
        // children when ButterKnife looks them up.
        inflate(getContext(), R.layout.main_shop_time, this);
        ButterKnife.bind(this);
    }

    /**
     * Takes off each unit by division and remainder, largest first. For example, 90061000 ms is
     * over a day, so day is 1 with 3661000 left, then hour is 1 with 61000 left, minute is 1 with
     * 1000 left and second is 1, shown as 01 01 01 01. Any time below a second is dropped.
     */
    private void setText(long millis) {
        long day = 0, hour = 0, minute = 0, second = 0;
        if (millis > dayMillis) {
            day = millis / dayMillis;
            millis = millis % dayMillis;
        }
        if (millis > hourMillis) {
            hour = millis / hourMillis;
            millis = millis % hourMillis;
        }
        if (millis > minuteMillis) {
            minute = millis / minuteMillis;
            millis = millis % minuteMillis;
        }
        second = millis / 1000;
        showTime(formatTwoDigits(day), formatTwoDigits(hour), formatTwoDigits(minute), formatTwoDigits(second));
    }

    public void startCountDown(long serverTime, long targetTime) {
        // Cancels any earlier timer first, so a repeat call never leaves two timers writing to the
        // same fields.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        long duration = targetTime - serverTime;
        // If the target is already past, the span clamps to zero; zero shows 00 in every field and
        // starts no timer.
        if (duration < 0) {
            duration = 0;
        }
        if (duration == 0) {
            showTime(formatTwoDigits(0), formatTwoDigits(0), formatTwoDigits(0), formatTwoDigits(0));
            return;
        }
        // Ticks every 1000 ms; onFinish does nothing, so the last tick's text stays on screen.
        countDownTimer = new CountDownTimer(duration, 1000) {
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

    /**
     * The shop tab is hidden, not detached, when another tab shows, so the bar leaves the window
     * only for good and its timer ends here.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Public so callers, and the zero case above, can set the four fields directly without a
     * timer.
     */
    public void showTime(String day, String hour, String minute, String second) {
        tvD.setText(day);
        tvH.setText(hour);
        tvM.setText(minute);
        tvS.setText(second);
    }

}
