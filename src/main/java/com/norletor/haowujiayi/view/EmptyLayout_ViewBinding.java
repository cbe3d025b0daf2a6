/*
 * Binds EmptyLayout's two view fields by id and clears them again on unbind;
 * findRequiredViewAsType throws if either id is absent from the source or has a different type.
 */
package com.norletor.haowujiayi.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;

public class EmptyLayout_ViewBinding implements Unbinder {
  private EmptyLayout target;

  public EmptyLayout_ViewBinding(EmptyLayout target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    EmptyLayout target = this.target;
    // unbind works only once: the target is dropped after the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvText = null;
  }
}
