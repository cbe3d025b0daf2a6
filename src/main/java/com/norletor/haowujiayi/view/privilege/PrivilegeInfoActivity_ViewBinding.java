/*
 * Binds the five view fields of PrivilegeInfoActivity to views found by id under a given root.
 * findRequiredViewAsType is used for each one, so a missing view or a view of the wrong type makes
 * construction fail. unbind nulls those fields and the stored target.
 */
package com.norletor.haowujiayi.view.privilege;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.view.ToolbarNormal;

public class PrivilegeInfoActivity_ViewBinding implements Unbinder {
  private PrivilegeInfoActivity target;

  public PrivilegeInfoActivity_ViewBinding(PrivilegeInfoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.ivTable = Utils.findRequiredViewAsType(source, R.id.iv_table, "field 'ivTable'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivilegeInfoActivity target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivHeader = null;
    target.ivTable = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
