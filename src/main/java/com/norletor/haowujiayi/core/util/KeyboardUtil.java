/*
 * Opens or closes the soft keyboard for a view, using the InputMethodManager from that view's
 * context.
 */
package com.norletor.haowujiayi.core.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * @Description: 软键盘显示与隐藏
 *
 */
public class KeyboardUtil {

    /**
     * A null view, such as getCurrentFocus() with nothing focused, is ignored.
     */
    public static void hideKeyboard(View view) {
        if (view == null)
            return;
        // The window token ties the request to the view's window. Flags 0 hides the keyboard
        // however it was opened. If getSystemService gives null, nothing happens.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Focuses the view and opens the keyboard for it.
     */
    public static void showKeyboard(View view) {
        if (view == null)
            return;
        // Focus comes first, because the keyboard opens for the focused view.
        view.requestFocus();
        // SHOW_IMPLICIT marks the request as not made explicitly by the user. As with hiding, a
        // null manager means nothing happens.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
