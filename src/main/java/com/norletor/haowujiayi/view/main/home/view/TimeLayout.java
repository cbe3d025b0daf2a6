/*
 * Shows a seckill timer bar in one of three states: a start time, an ended message, or a countdown
 * in days, hours, minutes and seconds to an end time. startCountDown runs a CountDownTimer that
 * rewrites the digits every second, while setStartDate and showEnded cancel it and hide the
 * digits. The end is also stored on the elapsed-realtime clock. A countdown cancelled on detach
 * therefore resumes with the time still left when the bar is attached again.
 */
package com.norletor.haowujiayi.view.main.home.view;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norletor.haowujiayi.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeLayout extends LinearLayout {


    /**
     * Non-null only while a countdown is running or paused by detach; onAttachedToWindow uses this
     * to decide whether to resume.
     */
    private CountDownTimer countDownTimer;
    /** When the running countdown ends, on the SystemClock.elapsedRealtime() clock. */
    private long endRealtime;
    @BindView(R.id.tv_h)
    TextView tvH;
    @BindView(R.id.tv_m)
    TextView tvM;
    @BindView(R.id.tv_s)
    TextView tvS;
    @BindView(R.id.tv_d)
    TextView tvD;
    @BindView(R.id.tv_start_info)
    TextView tvStartInfo;
    @BindView(R.id.tv_d_info)
    TextView tvDInfo;
    @BindView(R.id.tv_h_info)
    TextView tvHInfo;
    @BindView(R.id.tv_m_info)
    TextView tvMInfo;
    @BindView(R.id.tv_s_info)
    TextView tvSInfo;

    /**
     * Computed in int arithmetic; 86,400,000 still fits in an int.
     */
    long dayMillis = 1000*60*60*24;
    long hourMillis = 1000*60*60;
    long minuteMillis = 1000*60;

    public TimeLayout(Context context) {
        this(context,null);
    }

    public TimeLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TimeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Pads to two digits: 7 gives "07" and 12 gives "12".
     */
    private String formatTwoDigits(long value) {
        if (value<10)
            return "0"+value;
        else
            return String.valueOf(value);
    }


    private void initView() {
        inflate(getContext(), R.layout.home_time_layout,this);
        ButterKnife.bind(this);
    }

    /**
     * Splits millis into units from largest to smallest. For example, 90,061,000 gives 1 day with
     * 3,661,000 left, then 1 hour with 61,000 left, then 1 minute with 1,000 left, then 1 second,
     * which shows 01 01 01 01. The checks are strict, so a value exactly on a boundary is not
     * carried up: 3,600,000 shows 00 00 60 00.
     */
    private void setText(long millis) {
        long d = 0;
        long h = 0;
        long m = 0;
        long s = 0;
        long temp;

        if (millis>dayMillis) {
            temp = millis/dayMillis;
            millis = millis%dayMillis;
            d = temp;
        }

        if (millis > hourMillis) {
            temp = millis/hourMillis;
            millis = millis%hourMillis;
            h = temp;
        }

        if (millis>minuteMillis) {
            temp = millis/minuteMillis;
            millis = millis%minuteMillis;
            m = temp;
        }

        // Milliseconds below a full second are dropped, so 999 ms left shows 00.
        s = millis/1000;

        String ds = formatTwoDigits(d);
        String hs = formatTwoDigits(h);
        String ms = formatTwoDigits(m);
        String ss = formatTwoDigits(s);
        showCountDown(ds,hs,ms,ss);
    }

    /**
     * Sets the timer to null as well as cancelling it, so a later attach does not resume the
     * countdown.
     */
    public void showEnded() {
        if (countDownTimer!=null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        tvStartInfo.setText("秒杀已结束，请下次再来");
        tvH.setVisibility(GONE);
        tvM.setVisibility(GONE);
        tvS.setVisibility(GONE);
        tvD.setVisibility(GONE);
        tvDInfo.setVisibility(GONE);
        tvHInfo.setVisibility(GONE);
        tvMInfo.setVisibility(GONE);
        tvSInfo.setVisibility(GONE);
    }


    /**
     * Both times must be on the same clock; onAttachedToWindow passes elapsed-realtime values.
     */
    public void startCountDown(long currentTime,long targetTime) {
        if (countDownTimer!=null) {
            // Only cancelled here; the reference is replaced below or set to null in the zero
            // case.
            countDownTimer.cancel();
        }

        long millis = targetTime - currentTime;
        // A target already in the past counts as zero time left.
        if (millis<0) millis = 0;


        if (millis==0) {
            // Zero is shown as single "0"s, not as two-digit values.
            showCountDown("0","0","0","0");
            // Nothing runs now, so nothing goes on when the bar is attached again.
            countDownTimer = null;
            return;
        }

        // Ticks once per second with the remaining ms. onFinish only forgets the timer, so the
        // text from the last tick stays.
        endRealtime = SystemClock.elapsedRealtime() + millis;
        countDownTimer = new CountDownTimer(millis,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                countDownTimer = null;
            }
        };

        // The first tick arrives at once with the full remaining time, so the digits fill straight
        // away.
        countDownTimer.start();
    }

    /** A countdown stopped when the bar left the window goes on with what is left of it. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (countDownTimer != null) {
            // Restarts from now to the stored end; if the end passed while the bar was detached,
            // the time left becomes 0 and zeros show.
            startCountDown(SystemClock.elapsedRealtime(), endRealtime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled but still referenced, so that attaching again resumes the countdown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDetachedFromWindow();
    }

    public void showCountDown(String d, String h, String m, String s) {
        tvH.setVisibility(VISIBLE);
        tvM.setVisibility(VISIBLE);
        tvS.setVisibility(VISIBLE);
        tvD.setVisibility(VISIBLE);
        tvDInfo.setVisibility(VISIBLE);
        tvHInfo.setVisibility(VISIBLE);
        tvMInfo.setVisibility(VISIBLE);
        tvSInfo.setVisibility(VISIBLE);

        tvStartInfo.setText("距离活动结束:");
        // Set on every call, which also undoes any colour set on this text elsewhere.
        tvStartInfo.setTextColor(Color.BLACK);
        tvD.setText(d);
        tvH.setText(h);
        tvM.setText(m);
        tvS.setText(s);
    }

    public void setStartDate(long startTime) {
        if (countDownTimer!=null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Formats the start time in milliseconds using the device's default time zone and locale.
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm:ss");
        tvStartInfo.setText(String.format("开抢时间：%s",format.format(new Date(startTime))));
        tvH.setVisibility(GONE);
        tvM.setVisibility(GONE);
        tvS.setVisibility(GONE);
        tvD.setVisibility(GONE);
        tvDInfo.setVisibility(GONE);
        tvHInfo.setVisibility(GONE);
        tvMInfo.setVisibility(GONE);
        tvSInfo.setVisibility(GONE);
    }


}
