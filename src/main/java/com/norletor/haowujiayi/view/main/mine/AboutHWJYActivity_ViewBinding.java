/*
 * Assigns the about screen's toolbar and version views from the given root view, and clears them
 * again on unbind; findRequiredViewAsType puts the quoted field names into the error it raises
 * when a view is missing or has the wrong type.
 */
package com.norletor.haowujiayi.view.main.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.view.ToolbarNormal;

public class AboutHWJYActivity_ViewBinding implements Unbinder {
  private AboutHWJYActivity target;

  public AboutHWJYActivity_ViewBinding(AboutHWJYActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override public void unbind() {
    AboutHWJYActivity target = this.target;
    // Unbinding works once: target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvVersion = null;
  }
}
