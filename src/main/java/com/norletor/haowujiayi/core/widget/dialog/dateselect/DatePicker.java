/*
 * Shows a year/month/day wheel picker whose choices are limited by a minimum and a maximum date,
 * and keeps the chosen date in one shared Calendar. setMinDate and setMaxDate must both be called
 * before setDate, which fills the year wheel from the two bounds and then narrows the month and
 * day wheels. Picking a year narrows the months, then the days. Picking a month narrows the days.
 * Each wheel change writes into the Calendar and reports the year, the 1-based month and the day
 * to the listener.
 */
package com.norletor.haowujiayi.core.widget.dialog.dateselect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.norletor.haowujiayi.core.R;
import com.norletor.haowujiayi.core.util.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DatePicker extends LinearLayout {


    //日期选择的监听
    public interface OnDateSelectListener {
        void onDateSelected(int year, int month, int day);
    }

    //=========================数据=============================================
    private Calendar maxDate;
    private Calendar minDate;

    //======================组件====================================
    private WheelView yearPicker;
    private WheelView monthPicker;
    private WheelView dayPicker;

    private LayoutInflater inflater;
    private OnDateSelectListener listener;


    /**
     * Holds the selected date: every getter reads it and every wheel handler writes it. The
     * time-of-day fields of the date passed to setDate stay in it, so getTime includes them.
     */
    private Calendar calendar;


    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initView();
    }

    private void initView() {
        inflater.inflate(R.layout.layout_date_picker, this, true);
        yearPicker = findViewById(R.id.year_picker);
        monthPicker = findViewById(R.id.month_picker);
        dayPicker = findViewById(R.id.day_picker);
        yearPicker.setOnSelectListener(new WheelView.OnWheelSelectListener() {
            @Override
            public void onItemSelected(int position, String value) {
                // The month and day are read before the year changes so they can be restored,
                // clamped, afterwards.
                int m = getMonth();
                int d = getDayOfMonth();
                // Day 1 is set so that a day missing in the new year cannot roll into the next
                // month before setDayArea clamps it. For example, 2024-02-29 moved to 2023 becomes
                // 2023-02-01, then setDayArea(29) finds 28 days and selects 28.
                calendar.set(Integer.parseInt(value), getMonth() - 1, 1);
                setMonthArea(m);
                setDayArea(d);
                listener.onDateSelected(getYear(), getMonth(), getDayOfMonth());
            }

            @Override
            public void onItemChanged(int position, String value) {

            }
        });
        monthPicker.setOnSelectListener(new WheelView.OnWheelSelectListener() {
            @Override
            public void onItemSelected(int position, String value) {
                int d = getDayOfMonth();
                // Same reason as for the year: Jan 31 moved to month 2 of 2023 first becomes Feb
                // 1, then setDayArea(31) clamps it to 28.
                calendar.set(getYear(), Integer.parseInt(value) - 1, 1);
                setDayArea(d);
                listener.onDateSelected(getYear(), getMonth(), getDayOfMonth());
            }

            @Override
            public void onItemChanged(int position, String value) {

            }
        });
        dayPicker.setOnSelectListener(new WheelView.OnWheelSelectListener() {
            @Override
            public void onItemSelected(int position, String value) {
                calendar.set(getYear(), getMonth() - 1, Integer.parseInt(value));
                listener.onDateSelected(getYear(), getMonth(), getDayOfMonth());
            }

            @Override
            public void onItemChanged(int position, String value) {

            }
        });
        calendar = Calendar.getInstance();
    }


    /**
     * 根据当前的年月调整日期的最大和最小值
     */
    private void setDayArea(int dayOfMonth) {
        int minD;
        int maxD;
        // The lower bound is minDate's day only when the shown year and month match minDate;
        // otherwise it is 1.
        if (getYear() == getYearOf(minDate) && getMonth() == getMonthOf(minDate)) {
            minD = getDayOf(minDate);
        } else {
            minD = 1;
        }
        if (getYear() == getYearOf(maxDate) && getMonth() == getMonthOf(maxDate)) {
            maxD = getDayOf(maxDate);
        } else {
            // Reads the real length of the Calendar's current month, which is why callers set day
            // 1 before calling here.
            maxD = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        List<String> days = new ArrayList<>();
        for (int i = minD; i <= maxD; i++) {
            days.add(i + "");
        }
        // Clamps the requested day into [minD, maxD] so the wheel and the Calendar name a listed
        // day; e.g. with minDate 2024-03-10 and day 5 in March 2024, day 10 is used.
        if (dayOfMonth < minD) {
            dayOfMonth = minD;
        } else if (dayOfMonth > maxD) {
            dayOfMonth = maxD;
        }
        dayPicker.setData(days);
        dayPicker.setSelect(dayOfMonth);
        calendar.set(getYear(), getMonth() - 1, dayOfMonth);
    }

    /**
     * 调整月份的最大和最小值
     */

    private void setMonthArea(int month) {
        int minM;
        int maxM;
        // Months run from minDate's month only in minDate's year, and up to maxDate's month only
        // in maxDate's year; otherwise 1 to 12. E.g. minDate in May 2020 with year 2020 gives
        // 5..12.
        if (getYear() == getYearOf(minDate)) {
            minM = getMonthOf(minDate);
        } else {
            minM = 1;
        }
        if (getYear() == getYearOf(maxDate)) {
            maxM = getMonthOf(maxDate);
        } else {
            maxM = 12;
        }
        List<String> months = new ArrayList<>();
        for (int i = minM; i <= maxM; i++) {
            months.add(i + "");
        }
        if (month < minM) {
            month = minM;
        } else if (month > maxM) {
            month = maxM;
        }
        monthPicker.setData(months);
        monthPicker.setSelect(month);
        // Keeps the Calendar's day; on the year path it is still 1, so changing the month cannot
        // overflow.
        calendar.set(getYear(), month - 1, getDayOfMonth());
    }

    public int getYearOf(Calendar c) {
        return c.get(Calendar.YEAR);
    }

    public DatePicker setOnDateSelectListener(OnDateSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public int getMonthOf(Calendar c) {
        // Calendar.MONTH counts from 0, so 1 is added to give 1–12; the setters subtract 1 again.
        return c.get(Calendar.MONTH) + 1;
    }

    public int getDayOf(Calendar c) {
        return c.get(Calendar.DAY_OF_MONTH);
    }

    public int getDayOfMonth() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public int getMonth() {
        return calendar.get(Calendar.MONTH) + 1;
    }

    public long getTime() {
        return calendar.getTimeInMillis();
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }


    //初始化日期
    public void setDate(Date date) {
        calendar.setTime(date);
        List<String> years = new ArrayList<>();
        // Years from minDate's year to maxDate's year, both inclusive.
        for (int i = minDate.get(Calendar.YEAR); i < maxDate.get(Calendar.YEAR) + 1; i++) {
            years.add(i + "");
        }
        yearPicker.setData(years);
        yearPicker.setSelect(getYear());
        // The month range goes first because the day range depends on the month.
        setMonthArea(getMonth());
        setDayArea(getDayOfMonth());
        // The listener receives the initial date here; when none is set, only an error is logged.
        if(listener != null){
            listener.onDateSelected(getYear(), getMonth(), getDayOfMonth());
        }else{
            Logger.logError("请在set之前设置listener");
        }

    }

    /**
     * Keeps the full timestamp, though only its year, month and day are compared.
     */
    public void setMaxDate(long timestamp) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestamp);
        maxDate = c;
    }

    public void setMinDate(long timestamp) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestamp);
        minDate = c;
    }

}
