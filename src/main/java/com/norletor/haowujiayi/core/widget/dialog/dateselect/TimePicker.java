/*
 * Shows an hour/minute wheel picker limited by optional lower and upper times, and keeps the
 * selection in a shared Calendar. setDate loads a date, builds the hour list from the bounds'
 * hours, clamps the hour, then builds the minute list for that hour and selects both wheels.
 * Choosing an hour rebuilds and clamps the minutes; choosing a minute only stores it. Both report
 * the hour and minute to the listener. Only the hour-of-day and the minute of each bound are
 * compared, never their dates.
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

public class TimePicker extends LinearLayout {


    //时间选择的监听
    public interface OnTimeSelectListener {
        void onTimeSelected(int hour, int minute);
    }

    //=========================数据=============================================

    private Calendar maxDate;
    private Calendar minDate;

    //======================组件====================================
    private WheelView hourPicker;
    private WheelView minutePicker;

    private LayoutInflater inflater;
    private OnTimeSelectListener listener;


    private Calendar calendar;


    public TimePicker(Context context){
        this(context,null);
    }

    public TimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initView();
    }

    /**
     * 根据时钟的变化改变分钟的可选范围
     */
    private int updateMinuteArea(int minute) {
        List<String> minutes = new ArrayList<>();
        int minMinute = 0;
        // The range narrows only when the shown hour equals a bound's hour: with minDate 09:30 and
        // hour 9 it is 30..59, with hour 10 it is 0..59.
        if(minDate != null && getHour() == getHourOf(minDate)){
            minMinute = getMinuteOf(minDate);
        }
        int maxMinute = 59;
        if(maxDate != null && getHour() == getHourOf(maxDate)){
            maxMinute = getMinuteOf(maxDate);
        }
        for (int i = minMinute; i <= maxMinute; i++) {
            minutes.add(i + "");
        }
        // Returns the clamped minute. The wheel data is replaced, but selecting it and writing it
        // into the Calendar is left to the caller.
        if(minute < minMinute){
            minute = minMinute;
        }
        if(minute > maxMinute){
            minute = maxMinute;
        }
        minutePicker.setData(minutes);
        return minute;
    }

    private void initView() {
        inflater.inflate(R.layout.layout_time_picker, this, true);
        hourPicker = findViewById(R.id.hour_picker);
        minutePicker = findViewById(R.id.minute_picker);
        hourPicker.setOnSelectListener(new WheelView.OnWheelSelectListener() {
            @Override
            public void onItemSelected(int position, String value) {
                calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(value));
                // The old minute is clamped to the new hour's range; e.g. 09:10 with a minimum of
                // 09:30 becomes 09:30 once hour 9 is chosen.
                int minute = updateMinuteArea(getMinute());
                minutePicker.setSelect(minute);
                calendar.set(Calendar.MINUTE, minute);
                listener.onTimeSelected(getHour(), getMinute());
            }

            @Override
            public void onItemChanged(int position, String value) {

            }
        });
        minutePicker.setOnSelectListener(new WheelView.OnWheelSelectListener() {
            @Override
            public void onItemSelected(int position, String value) {
                calendar.set(Calendar.MINUTE, Integer.parseInt(value));
                listener.onTimeSelected(getHour(), getMinute());
            }

            @Override
            public void onItemChanged(int position, String value) {

            }
        });
        calendar =  Calendar.getInstance();
    }

    /**
     * 根据计算得到可用的小时数据
     */
    private void getHourData() {
        // Hours run from minDate's hour to maxDate's hour, defaulting to 0 and 23. The Calendar's
        // hour is then clamped; e.g. bounds 09:30–18:15 and 08:50 give hour 9.
        int minHour  = 0;
        int maxHour = 23;
        if(minDate != null){
            minHour = getHourOf(minDate);
        }
        if(maxDate != null){
            maxHour = getHourOf(maxDate);
        }
        List<String> hours = new ArrayList<>();
        for (int i = minHour; i <= maxHour; i++) {
            hours.add(i + "");
        }
        hourPicker.setData(hours);
        if(minDate != null && getHour() < getHourOf(minDate)){
            calendar.set(Calendar.HOUR_OF_DAY, minHour);
        }
        if(maxDate != null && getHour() > getHourOf(maxDate)){
            calendar.set(Calendar.HOUR_OF_DAY, maxHour);
        }

    }

    public int getHourOf(Calendar c) {
        return c.get(Calendar.HOUR_OF_DAY);
    }

    public int getMinuteOf(Calendar c) {
        return c.get(Calendar.MINUTE);
    }

    public int getHour() {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public int getMinute() {
        return calendar.get(Calendar.MINUTE);
    }

    public TimePicker setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
        return this;
    }



    //初始化日期
    public void setDate(Date date) {
        calendar.setTime(date);
        // Hours must be settled first because updateMinuteArea reads the current hour.
        getHourData();
        calendar.set(Calendar.MINUTE, updateMinuteArea(getMinute()));
        hourPicker.setSelect(getHour());
        minutePicker.setSelect(getMinute());
        if(listener != null){
            listener.onTimeSelected(getHour(), getMinute());
        }else{
            Logger.logError("请在set之前设置listener");
        }

    }

    public void setMaxDate(long timestamp) {
        // A zero or negative timestamp is ignored and the previous bound stays.
        if(timestamp > 0) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(timestamp);
            maxDate = c;
        }
    }

    public void setMinDate(long timestamp) {
        Calendar c;
        // A positive value earlier than now is treated as an offset added to the start of today,
        // with hour, minute and second zeroed but milliseconds kept; e.g. 34,200,000 gives about
        // 09:30 today.
        if(timestamp < System.currentTimeMillis() && timestamp > 0){
        //传入的是时分秒
            c = Calendar.getInstance();
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.setTimeInMillis(timestamp + c.getTimeInMillis());
        }else if(timestamp > System.currentTimeMillis()){
            c = Calendar.getInstance();
            c.setTimeInMillis(timestamp);
        }else{
            // Zero and negative values leave minDate unchanged.
            return;
        }
        minDate = c;
    }

}
