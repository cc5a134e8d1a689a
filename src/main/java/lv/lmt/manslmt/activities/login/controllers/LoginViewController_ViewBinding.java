/*
 * Looks up the login screen's five shared views by id inside a source view and assigns them to a
 * LoginViewController's bound fields. ButterKnife's required-view lookup fails if one is missing.
 * unbind clears all five again.
 */
package lv.lmt.manslmt.activities.login.controllers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class LoginViewController_ViewBinding implements Unbinder {
  public LoginViewController target;

  public LoginViewController_ViewBinding(LoginViewController target, View source) {
    this.target = target;

    // backgroundOverlay is declared as a plain View, so it uses the untyped lookup and needs no
    // class argument.
    target.backgroundOverlay = Utils.findRequiredView(source, R.id.login_background_dimmer, "field 'backgroundOverlay'");
    target.errorBar = Utils.findRequiredViewAsType(source, R.id.login_error_bar, "field 'errorBar'", LinearLayout.class);
    target.infoButton = Utils.findRequiredViewAsType(source, R.id.login_info_button, "field 'infoButton'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.login_root, "field 'rootView'", RelativeLayout.class);
    target.textVersion = Utils.findRequiredViewAsType(source, R.id.login_version_number, "field 'textVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginViewController target = this.target;
    // A second unbind throws because target was nulled by the first. The binding drops its own
    // reference before clearing the controller's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.backgroundOverlay = null;
    target.errorBar = null;
    target.infoButton = null;
    target.textVersion = null;
  }
}
