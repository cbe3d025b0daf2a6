/*
 * ButterKnife binding for WithdrawAccountActivity: the constructor resolves the toolbar, the six
 * InputWidget rows and the commit button from the source view, failing with an exception naming
 * the field when an id is missing or has the wrong type, and routes commit clicks to
 * onViewClicked. unbind reverses all of it and may run only once, since a second call finds target
 * null and throws IllegalStateException.
 */
package com.norletor.haowujiayi.view.earn.withdraw;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.view.ToolbarNormal;

public class WithdrawAccountActivity_ViewBinding implements Unbinder {
  private WithdrawAccountActivity target;

  private View commitView;

  public WithdrawAccountActivity_ViewBinding(final WithdrawAccountActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
    target.iwName = Utils.findRequiredViewAsType(source, R.id.iw_name, "field 'iwName'", InputWidget.class);
    target.iwIdcard = Utils.findRequiredViewAsType(source, R.id.iw_idcard, "field 'iwIdcard'", InputWidget.class);
    target.iwBank = Utils.findRequiredViewAsType(source, R.id.iw_bank, "field 'iwBank'", InputWidget.class);
    target.iwBankName = Utils.findRequiredViewAsType(source, R.id.iw_bank_name, "field 'iwBankName'", InputWidget.class);
    target.iwMobile = Utils.findRequiredViewAsType(source, R.id.iw_mobile, "field 'iwMobile'", InputWidget.class);
    target.iwBankBranch = Utils.findRequiredViewAsType(source, R.id.iw_bank_branch, "field 'iwBankBranch'", InputWidget.class);
    // The button is fetched once as a plain View so the same reference serves both the typed field
    // and the click listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    // Kept so unbind can detach the listener after the activity's fields are nulled.
    commitView = view;
    // DebouncingOnClickListener drops clicks arriving in quick succession, so a double tap submits
    // the account once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.iwName = null;
    target.iwIdcard = null;
    target.iwBank = null;
    target.iwBankName = null;
    target.iwMobile = null;
    target.iwBankBranch = null;
    target.btnCommit = null;

    // Clearing the listener releases the anonymous class's hold on the activity through the
    // captured final target.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
