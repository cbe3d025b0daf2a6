/*
 * Configures a CommonDialog that shows the date picker layout at the bottom of the screen and
 * reports the chosen date as a string. setListener and setDateRange should be called before show,
 * since the callback reads those fields when the dialog binds and when ok is pressed. The picker
 * is kept as a field of the anonymous callback: it is set in onBindView and read in onOkClick.
 */
package com.norletor.haowujiayi.core.widget.dialog.dateselect;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.norletor.haowujiayi.core.R;
import com.norletor.haowujiayi.core.widget.ViewHolder;
import com.norletor.haowujiayi.core.widget.dialog.CommonDialog;
import com.norletor.haowujiayi.core.widget.dialog.DialogCallback;

import java.util.Date;

/**
 * 选择日期的dialog: year, month and day wheels between the range set, starting at its end; the
 * ok button reports the date shown.
 */
public class DateSelectDialog {
    private Context context;
    private DateSelectListener listener;
    private long minDate;
    /**
     * Times in milliseconds, as Date(long) takes them; both are 0 until setDateRange is called.
     */
    private long maxDate;

    public DateSelectDialog(Context context) {
        this.context = context;
    }

    public void setListener(DateSelectListener listener) {
        this.listener = listener;
    }

    public void setDateRange(long minDate, long maxDate) {
        this.minDate = minDate;
        this.maxDate = maxDate;
    }

    public void show() {
        // A new dialog is built on every call to show.
        new CommonDialog.DialogBuilder(context)
                .setShowHeader(true)
                .setMessage("请选择日期")
                .setCloseVisibility(View.INVISIBLE)
                .setOuterBackground(R.color.white)
                .setCallback(new DialogCallback() {
                    // Set by onBindView, so onOkClick depends on the view having been bound first.
                    private DatePicker picker;

                    @Override
                    public void onBindView(CommonDialog dialog, ViewHolder viewHolder) {
                        picker = viewHolder.findView(R.id.date_picker);
                        // The range is applied before setDate, and the starting date is maxDate
                        // itself.
                        picker.setMinDate(minDate);
                        picker.setMaxDate(maxDate);
                        // The listener does nothing; the date is read from the picker only when ok
                        // is pressed.
                        picker.setOnDateSelectListener((year, month, day) -> {
                        });
                        picker.setDate(new Date(maxDate));
                    }

                    @Override
                    public void onOkClick(CommonDialog dialog, View view) {
                        // getTime() is passed as text through String.valueOf. The dialog is handed
                        // over too, so the listener can dismiss it.
                        listener.onDateSelected(String.valueOf(picker.getTime()), dialog);
                    }
                })
                .setWidthPercent(100)
                .setCancelable(true)
                .setLayoutRes(R.layout.dialog_select_date)
                .setGravity(Gravity.BOTTOM)
                .create().show();
    }
}
