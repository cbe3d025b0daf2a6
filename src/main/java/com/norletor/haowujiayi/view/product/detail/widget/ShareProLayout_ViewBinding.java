/*
 * Connects the six view fields of a ShareProLayout to the views with matching ids under a source
 * view, and clears them again on unbind.
 */
package com.norletor.haowujiayi.view.product.detail.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.widget.HWJYTextView;

public class ShareProLayout_ViewBinding implements Unbinder {
  private ShareProLayout target;

  /**
   * Each lookup throws when its id is missing or the view has another type, and the quoted field
   * name goes into the message. A layout change that drops an id therefore fails at bind time.
   */
  public ShareProLayout_ViewBinding(ShareProLayout target, View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", HWJYTextView.class);
    target.tvSelling = Utils.findRequiredViewAsType(source, R.id.tv_selling, "field 'tvSelling'", TextView.class);
    target.tvOri = Utils.findRequiredViewAsType(source, R.id.tv_ori, "field 'tvOri'", TextView.class);
    target.ivCountry = Utils.findRequiredViewAsType(source, R.id.iv_country, "field 'ivCountry'", ImageView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareProLayout target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvProName = null;
    target.tvSelling = null;
    target.tvOri = null;
    target.ivCountry = null;
    target.tvCountry = null;
  }
}
