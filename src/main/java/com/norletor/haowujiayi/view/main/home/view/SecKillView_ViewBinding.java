/*
 * Looks up four child views of a seckill bar by id in the given source view, casts each one and
 * stores it in a SecKillView field; unbind later sets those fields back to null. ButterKnife's
 * required lookup throws if a view is missing or has the wrong type, so the layout must hold all
 * four ids.
 */
package com.norletor.haowujiayi.view.main.home.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;

public class SecKillView_ViewBinding implements Unbinder {
  private SecKillView target;

  public SecKillView_ViewBinding(SecKillView target, View source) {
    this.target = target;

    target.tlSeckill = Utils.findRequiredViewAsType(source, R.id.tl_seckill, "field 'tlSeckill'", TimeLayout.class);
    target.rlSeckillTitle = Utils.findRequiredViewAsType(source, R.id.rl_seckill_title, "field 'rlSeckillTitle'", RelativeLayout.class);
    target.rvSeckill = Utils.findRequiredViewAsType(source, R.id.rv_seckill, "field 'rvSeckill'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SecKillView target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlSeckill = null;
    target.rlSeckillTitle = null;
    target.rvSeckill = null;
    target.tvTitle = null;
  }
}
