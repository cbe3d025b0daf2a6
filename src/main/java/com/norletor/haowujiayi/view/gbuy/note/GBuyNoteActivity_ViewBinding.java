/*
 * Wires the four views of the note activity into its fields by id and clears them again on unbind.
 * Each lookup must find a view of the declared type, or construction fails.
 */
package com.norletor.haowujiayi.view.gbuy.note;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.view.EmptyLayout;
import com.norletor.haowujiayi.view.ToolbarNormal;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GBuyNoteActivity_ViewBinding implements Unbinder {
  private GBuyNoteActivity target;

  public GBuyNoteActivity_ViewBinding(GBuyNoteActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
    target.rvGbuyNote = Utils.findRequiredViewAsType(source, R.id.rv_gbuy_note, "field 'rvGbuyNote'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    GBuyNoteActivity target = this.target;
    // unbind works only once: the target is nulled first, so a second call finds null and throws
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbind.
    target.toolbar = null;
    target.rvGbuyNote = null;
    target.refresh = null;
    target.viewEmpty = null;
  }
}
