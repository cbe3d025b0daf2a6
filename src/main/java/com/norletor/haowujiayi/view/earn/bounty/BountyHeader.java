/*
 * A LinearLayout with three package-visible fields, one TextView and two DualTextViews, for the
 * bounty figures. Its only constructor takes just a Context and passes it to the superclass.
 */
package com.norletor.haowujiayi.view.earn.bounty;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norletor.haowujiayi.core.widget.DualTextView;

/**
 * The bounty list's header: the amount already paid, today's and the total bounty. Nothing shows
 * it yet (the bounty screen is not reached).
 */
public class BountyHeader extends LinearLayout {
    TextView tvAlready;
    DualTextView dtvToday;
    DualTextView dtvTotal;

    public BountyHeader(Context context) {
        super(context);
    }
}
