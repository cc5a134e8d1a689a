/*
 * Assigns LoginLanguageController's holder and two language buttons from a root view by id, with
 * type checks, and nulls them in unbind.
 */
package lv.lmt.manslmt.activities.login.controllers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class LoginLanguageController_ViewBinding implements Unbinder {
  public LoginLanguageController target;

  public LoginLanguageController_ViewBinding(LoginLanguageController target, View source) {
    this.target = target;

    target.holder = Utils.findRequiredViewAsType(source, R.id.login_include_language, "field 'holder'", LinearLayout.class);
    target.button_lv = Utils.findRequiredViewAsType(source, R.id.language_button_lv, "field 'button_lv'", RelativeLayout.class);
    target.button_ru = Utils.findRequiredViewAsType(source, R.id.language_button_ru, "field 'button_ru'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LoginLanguageController target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.holder = null;
    target.button_lv = null;
    target.button_ru = null;
  }
}
