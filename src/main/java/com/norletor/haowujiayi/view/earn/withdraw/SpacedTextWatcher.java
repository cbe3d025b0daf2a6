/*
 * Reformats the watched EditText after each edit by stripping all spaces from the new text,
 * reinserting them at fixed positions and restoring the cursor. beforeTextChanged records the old
 * length and space count and clears the shared buffer, onTextChanged copies the new text in and
 * decides whether to reformat, and afterTextChanged rewrites the field. The callbacks rely on
 * running in that order for every edit, as they share buffer, spaceCount, lengthBefore and
 * pendingFormat.
 */
package com.norletor.haowujiayi.view.earn.withdraw;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

// Splits the input into groups of four characters separated by spaces
public class SpacedTextWatcher implements TextWatcher {

    /**
     * Bounds only the restored cursor position; the text itself is not cut to this length.
     */
    private int maxLength = 26;
    private int lengthBefore = 0;
    private EditText editText;
    private boolean pendingFormat = false;
    private int spaceCount = 0;
    private StringBuffer buffer = new StringBuffer();

    public static void attach(EditText editText) {
        new SpacedTextWatcher(editText, 26);
    }
    public SpacedTextWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        this.maxLength = maxLength;
        editText.addTextChangedListener(this);
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        lengthBefore = s.length();
        if (buffer.length() > 0) {
            buffer.delete(0, buffer.length());
        }
        spaceCount = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == ' ') {
                spaceCount++;// 原内容一共有多少空格
            }
        }
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int inputLength = s.length();// 本次输入一共多少位，包括输入的空格
        buffer.append(s.toString());
        // Reformat only when the length changed and is at least four. The !pendingFormat term
        // stops recursion: setText in afterTextChanged fires the callbacks again while
        // pendingFormat is still true, so the nested pass sets it false and its afterTextChanged
        // does nothing.
        pendingFormat = !(inputLength == lengthBefore) && inputLength > 3 && !pendingFormat;
    }
    @Override
    public void afterTextChanged(Editable s) {
        if (pendingFormat){
            int index = editText.getSelectionEnd();//记录光标位置
            for (int i = 0; i < buffer.length(); ) {// 去除原有空格
                if (buffer.charAt(i) == ' ') {
                    buffer.deleteCharAt(i);
                } else {
                    i++;
                }
            }
            int count = 0;
            for (int i = 0; i < buffer.length(); i++) {// 重新增加空格
                // Positions are tested on the growing buffer, so each insert leaves four
                // characters before the next space: "123456789" gets spaces at 4 and 9, giving
                // "1234 5678 9".
                if ((i == 4) || (i == 9) || (i == 14)|| (i == 19) || (i == 24)) {
                    buffer.insert(i, ' ');
                    count++;// 计算现在多少空格
                }
            }
            // The shift compares total spaces before and after, not just those before the cursor:
            // typing a fifth digit into "1234" (spaceCount 0, cursor 5) yields count 1, so the
            // cursor moves to 6, after "1234 5".
            if(count> spaceCount){//如果当前焦点之前有多的空格出现，光标后移
                index = index + (count - spaceCount);
            }
            String str = buffer.toString();
            if (index>str.length()) {
                index = str.length();
            } else if (index<0){
                index = 0;
            }
            editText.setText(str);
            Selection.setSelection(editText.getText(), index>=maxLength?maxLength:index);// 设置新光标所在的位置
            pendingFormat = false;
        }
    }
}
