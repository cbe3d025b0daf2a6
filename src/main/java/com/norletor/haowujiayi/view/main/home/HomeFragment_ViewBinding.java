/*
 * Assigns the four views of HomeFragment by id from the inflated view: the toolbar, the tab
 * layout, the ViewPager and the empty layout. Each lookup requires the view to exist and to have
 * the declared type. unbind clears all four fields, so code in HomeFragment that runs after unbind
 * sees null, which is the case showTabs checks for.
 */
package com.norletor.haowujiayi.view.main.home;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.widget.tablayout.ViewPagerSlidingTabLayout;
import com.norletor.haowujiayi.view.EmptyLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBarHome.class);
    target.tlStockType = Utils.findRequiredViewAsType(source, R.id.tl_home_type, "field 'tlStockType'", ViewPagerSlidingTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // The stored target is cleared right after this check, so calling unbind a second time throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tlStockType = null;
    target.vpContent = null;
    target.viewEmpty = null;
  }
}
