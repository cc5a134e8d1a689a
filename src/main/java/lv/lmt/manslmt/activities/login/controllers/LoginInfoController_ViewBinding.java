/*
 * Assigns LoginInfoController's five view fields from a root view by id, with type checks, and
 * nulls them again in unbind.
 */
package lv.lmt.manslmt.activities.login.controllers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class LoginInfoController_ViewBinding implements Unbinder {
  public LoginInfoController target;

  public LoginInfoController_ViewBinding(LoginInfoController target, View source) {
    this.target = target;

    // The dimmer is looked up without a type check because its field is a plain View.
    target.backgroundDimmer = Utils.findRequiredView(source, R.id.login_info_background_dimmer, "field 'backgroundDimmer'");
    target.infoList = Utils.findRequiredViewAsType(source, R.id.login_info_list, "field 'infoList'", RecyclerView.class);
    target.infoCancel = Utils.findRequiredViewAsType(source, R.id.login_info_cancel_button, "field 'infoCancel'", RelativeLayout.class);
    target.holder = Utils.findRequiredViewAsType(source, R.id.login_info_view, "field 'holder'", LinearLayout.class);
    target.infoHolder = Utils.findRequiredViewAsType(source, R.id.info_list_holder, "field 'infoHolder'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LoginInfoController target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundDimmer = null;
    target.infoList = null;
    target.infoCancel = null;
    target.holder = null;
    target.infoHolder = null;
  }
}
