/*
 * A single-method callback, so a caller can pass a lambda that gets the date string and decides
 * when to dismiss the dialog.
 */
package com.norletor.haowujiayi.core.widget.dialog.dateselect;

import android.content.DialogInterface;

/**
 * The date picked in a DateSelectDialog, as epoch milliseconds in a string, with the dialog to
 * dismiss.
 */
public interface DateSelectListener {
    void onDateSelected(String date, DialogInterface dialog);
}
