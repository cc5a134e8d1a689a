/*
 * Finds the five LoginBankController view fields by id in a root view, with type checks, and
 * assigns them. unbind later nulls each of them.
 */
package lv.lmt.manslmt.activities.login.controllers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class LoginBankController_ViewBinding implements Unbinder {
  /**
   * Cleared on the first unbind, so it also marks whether bindings are still live.
   */
  public LoginBankController target;

  public LoginBankController_ViewBinding(LoginBankController target, View source) {
    this.target = target;

    target.holder = Utils.findRequiredViewAsType(source, R.id.login_include_bank_mode, "field 'holder'", LinearLayout.class);
    target.bankGrid = Utils.findRequiredViewAsType(source, R.id.login_bank_grid, "field 'bankGrid'", RecyclerView.class);
    target.switchNumber = Utils.findRequiredViewAsType(source, R.id.login_bank_switch_number, "field 'switchNumber'", TextView.class);
    target.switchAccount = Utils.findRequiredViewAsType(source, R.id.login_bank_switch_account, "field 'switchAccount'", TextView.class);
    target.bankSpinner = Utils.findRequiredViewAsType(source, R.id.login_bank_spinner, "field 'bankSpinner'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginBankController target = this.target;
    // A second unbind throws IllegalStateException instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.holder = null;
    target.bankGrid = null;
    target.switchNumber = null;
    target.switchAccount = null;
    target.bankSpinner = null;
  }
}
