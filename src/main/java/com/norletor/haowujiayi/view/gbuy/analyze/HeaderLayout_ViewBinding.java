/*
 * Copies fourteen views of the inflated header layout onto HeaderLayout's fields by id, and unbind
 * sets each of them back to null. ButterKnife.bind(this) in HeaderLayout uses the header itself as
 * both target and source, so the lookups search the header's own view tree.
 */
package com.norletor.haowujiayi.view.gbuy.analyze;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.widget.DualTextView;
import com.norletor.haowujiayi.core.widget.dialog.update.MyProgressBar;

public class HeaderLayout_ViewBinding implements Unbinder {
  private HeaderLayout target;

  public HeaderLayout_ViewBinding(HeaderLayout target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or its class does not match. A layout change that
    // drops or retypes one of these views therefore fails when the header is built, rather than
    // later in setData.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", DualTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", DualTextView.class);
    target.dtvReviewCount = Utils.findRequiredViewAsType(source, R.id.dtv_review_count, "field 'dtvReviewCount'", DualTextView.class);
    // The field dtvIntCount is bound to the id dtv_in_count.
    target.dtvIntCount = Utils.findRequiredViewAsType(source, R.id.dtv_in_count, "field 'dtvIntCount'", DualTextView.class);
    target.dtvShareCount = Utils.findRequiredViewAsType(source, R.id.dtv_share_count, "field 'dtvShareCount'", DualTextView.class);
    target.dtvLost = Utils.findRequiredViewAsType(source, R.id.dtv_lost, "field 'dtvLost'", DualTextView.class);
    target.tvWait = Utils.findRequiredViewAsType(source, R.id.tv_wait, "field 'tvWait'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    // dtvMoney is looked up as a plain TextView, not as a DualTextView.
    target.dtvMoney = Utils.findRequiredViewAsType(source, R.id.dtv_money, "field 'dtvMoney'", TextView.class);
    target.llWait = Utils.findRequiredViewAsType(source, R.id.ll_wait, "field 'llWait'", RelativeLayout.class);
    target.pbPoint = Utils.findRequiredViewAsType(source, R.id.pb_point, "field 'pbPoint'", MyProgressBar.class);
    target.tvPointProgress = Utils.findRequiredViewAsType(source, R.id.tv_point_progress, "field 'tvPointProgress'", TextView.class);
    target.llPro = Utils.findRequiredViewAsType(source, R.id.ll_pro, "field 'llPro'", LinearLayout.class);
    target.ivGbuySucceed = Utils.findRequiredViewAsType(source, R.id.iv_gbuy_succeed, "field 'ivGbuySucceed'", ImageView.class);
  }

  @Override
  public void unbind() {
    HeaderLayout target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, a setData call on the header would dereference null views.
    target.tvName = null;
    target.tvDate = null;
    target.dtvReviewCount = null;
    target.dtvIntCount = null;
    target.dtvShareCount = null;
    target.dtvLost = null;
    target.tvWait = null;
    target.tvUnit = null;
    target.dtvMoney = null;
    target.llWait = null;
    target.pbPoint = null;
    target.tvPointProgress = null;
    target.llPro = null;
    target.ivGbuySucceed = null;
  }
}
