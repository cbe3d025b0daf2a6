/*
 * Binds EarnDetailsActivity's toolbar, pager and tab layout fields to views under a root view, and
 * clears them on unbind. Utils.findRequiredViewAsType raises an error naming the field if an id is
 * absent or the view has an unexpected class.
 */
package com.norletor.haowujiayi.view.earn.details;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.widget.tablayout.ViewPagerSlidingTabLayout;
import com.norletor.haowujiayi.view.ToolbarNormal;

public class EarnDetailsActivity_ViewBinding implements Unbinder {
  private EarnDetailsActivity target;

  public EarnDetailsActivity_ViewBinding(EarnDetailsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.tlDetails = Utils.findRequiredViewAsType(source, R.id.tl_details, "field 'tlDetails'", ViewPagerSlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    EarnDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any repeat unbind throw rather than run
    // again.
    this.target = null;

    target.toolbar = null;
    target.vpContent = null;
    target.tlDetails = null;
  }
}
