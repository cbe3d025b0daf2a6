/*
 * Binds PaySucceedActivity's eight view fields by id and attaches a debounced click listener to
 * btn_complete, which calls the no-argument onViewClicked. A lookup throws when a view is missing
 * or has the wrong type. unbind nulls the fields, removes the listener, and throws if it is called
 * again.
 */
package com.norletor.haowujiayi.view.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.widget.ImageTextView;
import com.norletor.haowujiayi.core.widget.ProgressWheel;
import com.norletor.haowujiayi.view.ToolbarNormal;

public class PaySucceedActivity_ViewBinding implements Unbinder {
  private PaySucceedActivity target;

  /**
   * btn_complete has no field in the activity, so the view is held here only to clear its
   * listener.
   */
  private View viewBtnComplete;

  public PaySucceedActivity_ViewBinding(final PaySucceedActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.itvSucceed = Utils.findRequiredViewAsType(source, R.id.itv_succeed, "field 'itvSucceed'", ImageTextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    target.rlSucceed = Utils.findRequiredViewAsType(source, R.id.rl_succeed, "field 'rlSucceed'", RelativeLayout.class);
    target.loadingPb = Utils.findRequiredViewAsType(source, R.id.loading_pb, "field 'loadingPb'", ProgressWheel.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
    // Untyped lookup because no field is assigned; the quoted text names the method in any error.
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onViewClicked'");
    viewBtnComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PaySucceedActivity target = this.target;
    // A second call throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvStatus = null;
    target.itvSucceed = null;
    target.tvDes = null;
    target.ivOpen = null;
    target.rlSucceed = null;
    target.loadingPb = null;
    target.rlProgress = null;

    // Clearing the listener releases its reference to the activity.
    viewBtnComplete.setOnClickListener(null);
    viewBtnComplete = null;
  }
}
