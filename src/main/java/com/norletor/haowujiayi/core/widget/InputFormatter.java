/*
 * Reformats the whole text after each change. Spaces are stripped, the characters are regrouped by
 * the FormatType's group sizes, and the result is written back only when it differs. The
 * formatting flag stops the setText inside afterTextChanged from running the watcher again. The
 * watcher is attached only by setFormatType, so nothing is spaced until that call.
 */
package com.norletor.haowujiayi.core.widget;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Spaces the text of an input as it is typed, in the groups of its format type, and caps its
 * length (spaces included).
 */
public class InputFormatter implements TextWatcher {

    public enum FormatType {
        /** An 18-character ID number in groups of 6, 4, 4 and 4. */
        IDCardNumberType(6, 4, 4, 4);

        final int[] groups;

        FormatType(int... groups) {
            this.groups = groups;
        }
    }

    private final EditText editText;
    private FormatType type;
    /**
     * True only while this watcher's own setText runs.
     */
    private boolean formatting;

    public InputFormatter(EditText editText, int maxLength) {
        this.editText = editText;
        // Replaces any filters already on the field. The cap counts the inserted spaces, so 18
        // characters in groups of 6, 4, 4 and 4 need a maxLength of 21.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public InputFormatter setFormatType(FormatType type) {
        this.type = type;
        editText.addTextChangedListener(this);
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) return;
        // For "123456789012": the group of 6 gives "123456", the next 4 give "7890", the next 4
        // give "12" and move at to 14, and the last group breaks, giving "123456 7890 12".
        String raw = s.toString().replace(" ", "");
        StringBuilder spaced = new StringBuilder();
        int at = 0;
        for (int group : type.groups) {
            if (at >= raw.length()) break;
            if (at > 0) spaced.append(' ');
            spaced.append(raw, at, Math.min(raw.length(), at + group));
            at += group;
        }
        // Characters past the last group, such as a 19th, are appended with no space.
        if (at < raw.length()) spaced.append(raw.substring(at));
        // Comparing first lets text that is already formatted end the cycle without another
        // setText.
        if (!spaced.toString().equals(s.toString())) {
            // Set anew rather than edited in place: an edit would pass the key listener, which
            // drops the spaces.
            formatting = true;
            editText.setText(spaced);
            // The caret is moved to the end, including after an edit in the middle.
            editText.setSelection(editText.length());
            formatting = false;
        }
    }
}
