/*
 * Finds each view field of LoginAccountController by id in a given root view, checks its type and
 * assigns it. unbind later sets every one of those fields back to null. A required view that is
 * missing makes Utils.findRequiredViewAsType fail, using the quoted field name in its message.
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

public class LoginAccountController_ViewBinding implements Unbinder {
  /**
   * Kept so unbind knows which controller to clear; it is set to null on the first unbind.
   */
  public LoginAccountController target;

  public LoginAccountController_ViewBinding(LoginAccountController target, View source) {
    this.target = target;

    // Each lookup names the target field in its description string, so a failure points to the
    // field whose view is missing or has the wrong type.
    target.holder = Utils.findRequiredViewAsType(source, R.id.login_include_account_mode, "field 'holder'", LinearLayout.class);
    target.inputHolder = Utils.findRequiredViewAsType(source, R.id.login_account_input_holder, "field 'inputHolder'", LinearLayout.class);
    target.inputText = Utils.findRequiredViewAsType(source, R.id.login_account_text_view, "field 'inputText'", EditText.class);
    target.inputError = Utils.findRequiredViewAsType(source, R.id.login_account_error_icon, "field 'inputError'", ImageView.class);
    target.passwordHolder = Utils.findRequiredViewAsType(source, R.id.login_account_password_holder, "field 'passwordHolder'", LinearLayout.class);
    target.passwordText = Utils.findRequiredViewAsType(source, R.id.login_account_password, "field 'passwordText'", EditText.class);
    target.passwordError = Utils.findRequiredViewAsType(source, R.id.login_password_error_icon, "field 'passwordError'", ImageView.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_account_button, "field 'loginButton'", RelativeLayout.class);
    target.switchNumber = Utils.findRequiredViewAsType(source, R.id.login_account_switch_number, "field 'switchNumber'", TextView.class);
    target.switchBank = Utils.findRequiredViewAsType(source, R.id.login_account_switch_bank, "field 'switchBank'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginAccountController target = this.target;
    // A second unbind throws IllegalStateException rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so even a partial clear leaves this
    // binder marked as used.
    this.target = null;

    target.holder = null;
    target.inputHolder = null;
    target.inputText = null;
    target.inputError = null;
    target.passwordHolder = null;
    target.passwordText = null;
    target.passwordError = null;
    target.loginButton = null;
    target.switchNumber = null;
    target.switchBank = null;
  }
}
