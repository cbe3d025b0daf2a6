/*
 * Countdown view that writes a remaining duration into seven text views: one for the day count,
 * plus a tens and a units digit each for hours, minutes and seconds. setText divides by the unit
 * lengths held in the millisecond fields and formats the parts, then setDigits writes the strings
 * out.
 */
package com.norletor.haowujiayi.view.gbuy.detail;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norletor.haowujiayi.R;

/**
 * @decs: 倒计时
 */
@Deprecated
public class TimeLayout extends LinearLayout {

    /**
     * Divisors used by setText; they must be non-zero before it runs, because integer division by
     * zero throws ArithmeticException.
     */
    long dayMillis;
    long hourMillis;
    long minuteMillis;

    @BindView(R.id.tv_d)
    TextView tvD;
    @BindView(R.id.tv_h_tens)
    TextView tvHTens;
    @BindView(R.id.tv_h_units)
    TextView tvHUnits;
    @BindView(R.id.tv_m_tens)
    TextView tvMTens;
    @BindView(R.id.tv_m_units)
    TextView tvMUnits;
    @BindView(R.id.tv_s_tens)
    TextView tvSTens;
    @BindView(R.id.tv_s_units)
    TextView tvSUnits;

    protected TimeLayout(Context context) {
        super(context);
    }

    /**
     * Returns the leading digits: 42 gives "4", 7 gives "0", and 123 gives "12".
     */
    private String formatTens(long value) {
        if (value >= 10) {
            return String.valueOf(value / 10);
        } else {
            return "0";
        }
    }

    /**
     * Returns the last digit: 42 gives "2" and 7 gives "7".
     */
    private String formatUnits(long value) {
        if (value >= 10) {
            return String.valueOf(value % 10);
        } else {
            return value + "";
        }
    }

    // 将剩余毫秒数拆分为天、时、分、秒
    private void setText(long millis) {
        long days = 0;
        long hours = 0;
        long minutes = 0;
        long seconds;

        // Each step takes whole units and passes the remainder on to the next; with one day, hour
        // and minute as divisors, 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second.
        if (millis > dayMillis) {
            days = millis / dayMillis;
            millis %= dayMillis;
        }

        if (millis > hourMillis) {
            hours = millis / hourMillis;
            millis %= hourMillis;
        }

        if (millis > minuteMillis) {
            minutes = millis / minuteMillis;
            millis %= minuteMillis;
        }

        // Leftover milliseconds below one second are dropped.
        seconds = millis / 1000;

        setDigits(days + "", formatTens(hours), formatUnits(hours)
                , formatTens(minutes), formatUnits(minutes)
                , formatTens(seconds), formatUnits(seconds));
    }

    public void setDigits(String days, String hoursTens, String hoursUnits, String minutesTens, String minutesUnits, String secondsTens, String secondsUnits) {
        tvD.setText(String.format("距离活动结束：%s天", days));
        tvHTens.setText(hoursTens);
        tvHUnits.setText(hoursUnits);
        tvMTens.setText(minutesTens);
        tvMUnits.setText(minutesUnits);
        tvSTens.setText(secondsTens);
        tvSUnits.setText(secondsUnits);
    }
}
