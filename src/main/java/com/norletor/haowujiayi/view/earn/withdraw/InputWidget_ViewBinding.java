/*
 * ButterKnife binding for InputWidget: the constructor fills the four view fields from the
 * inflated layout, throwing if an id is missing or of the wrong type, and unbind nulls them again.
 * unbind may run only once, since a second call finds target null and throws
 * IllegalStateException.
 */
package com.norletor.haowujiayi.view.earn.withdraw;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;

public class InputWidget_ViewBinding implements Unbinder {
  private InputWidget target;

  public InputWidget_ViewBinding(InputWidget target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", EditText.class);
    target.btnCode = Utils.findRequiredViewAsType(source, R.id.btn_code, "field 'btnCode'", Button.class);
    // The divider is looked up without a type check because the field is a plain View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    InputWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.etValue = null;
    target.btnCode = null;
    target.viewLine = null;
  }
}
