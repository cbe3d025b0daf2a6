/*
 * Binder for OpenItemLayout: the constructor fills the six view fields from source by id and type,
 * and unbind clears them again. It attaches no listeners.
 */
package com.norletor.haowujiayi.view.main.plan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.widget.dialog.update.MyProgressBar;

public class OpenItemLayout_ViewBinding implements Unbinder {
  private OpenItemLayout target;

  public OpenItemLayout_ViewBinding(OpenItemLayout target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from item_plan_open or has another view type.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTotalTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_title, "field 'tvTotalTitle'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tvTarget'", TextView.class);
    target.pbPro = Utils.findRequiredViewAsType(source, R.id.pb_pro, "field 'pbPro'", MyProgressBar.class);
    target.tvPro = Utils.findRequiredViewAsType(source, R.id.tv_pro, "field 'tvPro'", TextView.class);
  }

  @Override
  public void unbind() {
    OpenItemLayout target = this.target;
    // A second unbind call throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvTotalTitle = null;
    target.tvTotalCount = null;
    target.tvTarget = null;
    target.pbPro = null;
    target.tvPro = null;
  }
}
