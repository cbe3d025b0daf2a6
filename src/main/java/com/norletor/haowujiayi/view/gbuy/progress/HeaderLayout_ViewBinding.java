/*
 * Binds the header's product block and count text by id, failing if either is missing or of
 * another type, and clears both on unbind.
 */
package com.norletor.haowujiayi.view.gbuy.progress;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;

public class HeaderLayout_ViewBinding implements Unbinder {
  private HeaderLayout target;

  public HeaderLayout_ViewBinding(HeaderLayout target, View source) {
    this.target = target;

    target.plMsg = Utils.findRequiredViewAsType(source, R.id.pl_msg, "field 'plMsg'", ProgressProductLayout.class);
    target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
  }

  @Override
  public void unbind() {
    HeaderLayout target = this.target;
    // A repeated unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plMsg = null;
    target.tvGroupNum = null;
  }
}
