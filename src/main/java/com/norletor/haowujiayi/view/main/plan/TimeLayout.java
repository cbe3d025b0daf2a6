/*
 * Shows a countdown as two-digit day, hour, minute and second fields inflated from its layout.
 * startCountDown cancels any earlier timer, then runs a CountDownTimer that ticks once a second
 * and splits the remaining milliseconds into the four fields. The fields show all zeros when the
 * range is empty or the timer finishes. Detaching the view cancels the timer.
 */
package com.norletor.haowujiayi.view.main.plan;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norletor.haowujiayi.R;

public class TimeLayout extends LinearLayout {
  private TextView tvDay;
  private TextView tvHour;
  private TextView tvMinute;
  private TextView tvSecond;
  private CountDownTimer timer;
  /**
   * 86,400,000 fits in an int, so these products do not overflow before being widened to long.
   */
  long MS_PER_DAY = 24 * 60 * 60 * 1000;
  long MS_PER_HOUR = 60 * 60 * 1000;
  long MS_PER_MINUTE = 60 * 1000;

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

  private String formatTwoDigits(long value) {
    // Pads single digits, so 5 becomes "05". Values of 100 or more, such as 120 days, keep all
    // their digits.
    return value >= 10 ? String.valueOf(value) : "0" + value;
  }

  private void initView() {
    inflate(getContext(), R.layout.time_layout, this);
    tvDay = findViewById(R.id.tv_d);
    tvHour = findViewById(R.id.tv_h);
    tvMinute = findViewById(R.id.tv_m);
    tvSecond = findViewById(R.id.tv_s);
  }

  private void setText(long millis) {
    long days = 0, hours = 0, minutes = 0, seconds = 0;
    // The test is strict. For 90,061,000 ms the code gives 1 day, 1 hour, 1 minute and 1 second.
    // Exactly 86,400,000 ms is not counted as a day; it falls through to show 00 days and 24
    // hours.
    if (millis > MS_PER_DAY) {
      days = millis / MS_PER_DAY;
      millis = millis % MS_PER_DAY;
    }
    if (millis > MS_PER_HOUR) {
      hours = millis / MS_PER_HOUR;
      millis = millis % MS_PER_HOUR;
    }
    if (millis > MS_PER_MINUTE) {
      minutes = millis / MS_PER_MINUTE;
      millis = millis % MS_PER_MINUTE;
    }
    seconds = millis / 1000;
    showTime(formatTwoDigits(days), formatTwoDigits(hours), formatTwoDigits(minutes),
        formatTwoDigits(seconds));
  }

  /**
   * 开始计时
   *
   * @param startTime 开始时间
   * @param endTime 结束时间
   */
  public void startCountDown(long startTime, long endTime) {
    // Cancelling first ensures that only one timer writes to the fields when startCountDown is
    // called again.
    if (timer != null) {
      timer.cancel();
    }
    long duration = endTime - startTime;
    // An end time earlier than the start time is treated as a zero duration, which shows zeros
    // without starting a timer.
    if (duration < 0) duration = 0;

    if (duration == 0) {
      showTime(formatTwoDigits(0), formatTwoDigits(0), formatTwoDigits(0), formatTwoDigits(0));
      return;
    }
    // The timer ticks every 1000 ms, and each tick reformats the remaining time.
    timer = new CountDownTimer(duration, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        setText(millisUntilFinished);
      }

      @Override
      public void onFinish() {
        showTime(formatTwoDigits(0), formatTwoDigits(0), formatTwoDigits(0), formatTwoDigits(0));
      }
    };
    timer.start();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Stops the ticks once the view leaves the window, so the timer no longer updates detached
    // text views.
    if (timer != null) {
      timer.cancel();
    }
  }

  public void showTime(String day, String hour, String minute, String second) {
    tvDay.setText(day);
    tvHour.setText(hour);
    tvMinute.setText(minute);
    tvSecond.setText(second);
  }
}
