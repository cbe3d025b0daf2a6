/*
 * Binds EarnDetailsProList's ll_content and rl_more fields, and routes rl_more clicks to
 * onViewClicked through a DebouncingOnClickListener, which ButterKnife uses to drop rapid repeat
 * clicks. unbind clears the fields and removes that click listener.
 */
package com.norletor.haowujiayi.view.earn.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;

public class EarnDetailsProList_ViewBinding implements Unbinder {
  private EarnDetailsProList target;

  /**
   * Kept separately so unbind can detach the click listener after the target field is nulled.
   */
  private View rlMoreView;

  public EarnDetailsProList_ViewBinding(final EarnDetailsProList target, View source) {
    this.target = target;

    View view;
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onViewClicked'");
    target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    rlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EarnDetailsProList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.rlMore = null;

    // Removing the listener drops the anonymous listener's reference to the target.
    rlMoreView.setOnClickListener(null);
    rlMoreView = null;
  }
}
