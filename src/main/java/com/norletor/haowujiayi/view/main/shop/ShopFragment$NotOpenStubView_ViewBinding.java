/*
 * Copies the views of the not-open layout into the @BindView fields of a
 * ShopFragment.NotOpenStubView and clears them again on unbind. The constructor looks up each id
 * in source and casts it to the field's type. A missing id or a wrong type fails with an exception
 * that quotes the field name. unbind nulls the same eleven fields, so the holder no longer keeps
 * the view tree.
 */
package com.norletor.haowujiayi.view.main.shop;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class ShopFragment$NotOpenStubView_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the holder; null once unbind has run.
   */
  private ShopFragment.NotOpenStubView target;

  public ShopFragment$NotOpenStubView_ViewBinding(ShopFragment.NotOpenStubView target,
      View source) {
    this.target = target;

    target.tvVipDes = Utils.findRequiredViewAsType(source, R.id.tv_vip_des, "field 'tvVipDes'", TextView.class);
    target.vpAd = Utils.findRequiredViewAsType(source, R.id.vp_ad, "field 'vpAd'", DiscreteScrollView.class);
    target.llCircle = Utils.findRequiredViewAsType(source, R.id.ll_circle, "field 'llCircle'", LinearLayout.class);
    target.btnOpen = Utils.findRequiredViewAsType(source, R.id.btn_open, "field 'btnOpen'", Button.class);
    target.rlVp = Utils.findRequiredViewAsType(source, R.id.rl_vp, "field 'rlVp'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.llCreate = Utils.findRequiredViewAsType(source, R.id.ll_create, "field 'llCreate'", LinearLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.ivNameStatus = Utils.findRequiredViewAsType(source, R.id.iv_name_status, "field 'ivNameStatus'", ImageView.class);
    target.ivHeaderStatus = Utils.findRequiredViewAsType(source, R.id.iv_header_status, "field 'ivHeaderStatus'", ImageView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopFragment.NotOpenStubView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call hits the check above and throws instead
    // of running again.
    this.target = null;

    target.tvVipDes = null;
    target.vpAd = null;
    target.llCircle = null;
    target.btnOpen = null;
    target.rlVp = null;
    target.etName = null;
    target.llCreate = null;
    target.ivHeader = null;
    target.ivNameStatus = null;
    target.ivHeaderStatus = null;
    target.llName = null;

  }
}
