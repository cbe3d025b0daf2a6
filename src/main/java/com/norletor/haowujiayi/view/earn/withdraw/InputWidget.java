/*
 * Composite form row that inflates a label, an edit field, a hidden button and a divider, and lets
 * the owning screen configure the field before reading it. Callers set label and hint through
 * setLabelAndHint or setup, then optionally add one input restriction (space grouping, an
 * eleven-character limit or the InputFormatter), and later push or pull plain strings with
 * setValue and getInput. All methods act on views bound in init, so none may be used before
 * construction finishes.
 */
package com.norletor.haowujiayi.view.earn.withdraw;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.widget.InputFormatter;

public class InputWidget extends RelativeLayout {
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.et_value)EditText etValue;
    @BindView(R.id.btn_code) Button btnCode;
    @BindView(R.id.view_line) View viewLine;

    public InputWidget(Context context) {
        super(context);
        init();
    }

    public InputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InputWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating into this view must come before binding, since the annotated fields stay null
        // until ButterKnife.bind finds them inside the inflated layout.
        inflate(getContext(), R.layout.earn_account_input_view, this);
        ButterKnife.bind(this);
        // The button is hidden here and nothing in this class shows it again.
        btnCode.setVisibility(GONE);
    }

    public void applyGroupSpacing(){
        // Attaches a SpacedTextWatcher with a cursor cap of 26, so typed text is regrouped with
        // spaces that getInput then returns too.
        SpacedTextWatcher.attach(etValue);
    }

    public void setLabelAndHint(int name, int hint, boolean isNumber){
        tvName.setText(name);
        etValue.setHint(hint);
        if(isNumber){
            // Limits keys to digits plus x, y and z in either case, while reporting a numeric
            // input type so the soft keyboard opens in number mode.
            etValue.setKeyListener(new NumberKeyListener() {
                @Override
                public int getInputType() {
                    return InputType.TYPE_CLASS_NUMBER;
                }
                @Override
                protected char[] getAcceptedChars() {
                    return new char[]{
                            '0','1','2','3','4','5','6','7','8','9',
                            'x','y','z','X','Y','Z'
                    };
                }
            });
        }
    }
    /**
     * With isEdit false the field can be neither focused nor clicked, so it only shows text set
     * through setValue.
     */
    public void setup(int name, int hint, boolean isNumber, boolean isEdit){
        etValue.setFocusable(isEdit);
        etValue.setFocusableInTouchMode(isEdit);
        etValue.setClickable(isEdit);
        setLabelAndHint(name, hint, isNumber);
    }

    public void hideLine(){
        viewLine.setVisibility(GONE);
    }
    public void setMaxLength11(){
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(11);
        // setFilters replaces any filters already on the field rather than adding to them.
        etValue.setFilters(filters);
    }
    public void setIdCardFilter(){
        new InputFormatter(etValue, 21)
                .setFormatType(InputFormatter.FormatType.IDCardNumberType);
    }
    public String getInput(){
        return etValue.getEditableText().toString();
    }
    public void setValue(String value){
        etValue.setText(value);
    }
}
