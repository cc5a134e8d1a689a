/*
 * Looks up the seven views of the phone-number login mode by id inside a source view and assigns
 * them to a LoginNumberController's bound fields. ButterKnife's required-view lookup fails at once
 * if an id is missing or has the wrong type, so no field is left half bound silently. unbind
 * clears the same seven fields again.
 */
package lv.lmt.manslmt.activities.login.controllers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class LoginNumberController_ViewBinding implements Unbinder {
  public LoginNumberController target;

  /**
   * Lookups run in field order; a failure part way leaves earlier fields assigned and later ones
   * untouched.
   */
  public LoginNumberController_ViewBinding(LoginNumberController target, View source) {
    this.target = target;

    target.holder = Utils.findRequiredViewAsType(source, R.id.login_include_number_mode, "field 'holder'", LinearLayout.class);
    target.errorIcon = Utils.findRequiredViewAsType(source, R.id.login_number_error_icon, "field 'errorIcon'", ImageView.class);
    target.numberInput = Utils.findRequiredViewAsType(source, R.id.login_number_text_view, "field 'numberInput'", EditText.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_number_button, "field 'loginButton'", RelativeLayout.class);
    target.switchAccount = Utils.findRequiredViewAsType(source, R.id.login_number_switch_account, "field 'switchAccount'", TextView.class);
    target.switchBank = Utils.findRequiredViewAsType(source, R.id.login_number_switch_bank, "field 'switchBank'", TextView.class);
    target.numberHolder = Utils.findRequiredViewAsType(source, R.id.login_number_input_holder, "field 'numberHolder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginNumberController target = this.target;
    // A second unbind throws because target was nulled on the first call. The binding drops its
    // own reference before clearing the controller's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.holder = null;
    target.errorIcon = null;
    target.numberInput = null;
    target.loginButton = null;
    target.switchAccount = null;
    target.switchBank = null;
    target.numberHolder = null;
  }
}
