/*
 * Binds ToolbarNormal's four view fields by id in the constructor and nulls them in unbind. Each
 * lookup requires the id to exist in the source view with the declared type and throws otherwise,
 * so the toolbar layout must keep these ids.
 */
package com.norletor.haowujiayi.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;

public class ToolbarNormal_ViewBinding implements Unbinder {
  private ToolbarNormal target;

  public ToolbarNormal_ViewBinding(ToolbarNormal target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'rightTv'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    ToolbarNormal target = this.target;
    // A second unbind call throws because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleTv = null;
    target.rightTv = null;
    target.ivRight = null;
  }
}
