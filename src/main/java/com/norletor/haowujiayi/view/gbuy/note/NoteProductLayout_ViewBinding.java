/*
 * Looks up the five product views by id and stores them in the layout's fields, failing if one is
 * missing or of another type. All of them are cleared again on unbind.
 */
package com.norletor.haowujiayi.view.gbuy.note;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;

public class NoteProductLayout_ViewBinding implements Unbinder {
  private NoteProductLayout target;

  public NoteProductLayout_ViewBinding(NoteProductLayout target, View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPriceGbuy = Utils.findRequiredViewAsType(source, R.id.tv_price_gbuy, "field 'tvPriceGbuy'", TextView.class);
    target.tvPriceOri = Utils.findRequiredViewAsType(source, R.id.tv_price_ori, "field 'tvPriceOri'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
  }

  @Override
  public void unbind() {
    NoteProductLayout target = this.target;
    // A second unbind throws, since the first one has already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the layout drop its view references once unbound.
    target.ivCover = null;
    target.tvName = null;
    target.tvPriceGbuy = null;
    target.tvPriceOri = null;
    target.tvPeople = null;
  }
}
