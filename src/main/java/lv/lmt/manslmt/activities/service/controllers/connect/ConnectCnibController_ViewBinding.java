/*
 * Wires a ConnectCnibController to the views of an inflated layout and later lets them go,
 * following the Butter Knife Unbinder contract. The constructor looks up each required view under
 * the source root and writes it into the controller's fields. unbind clears those same fields and
 * the stored target, so the controller no longer holds the views. A binding can be unbound only
 * once, because a second call finds the target already null and throws.
 */
package lv.lmt.manslmt.activities.service.controllers.connect;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class ConnectCnibController_ViewBinding implements Unbinder {
  /**
   * Controller whose view fields this binding fills; unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  public ConnectCnibController target;

  public ConnectCnibController_ViewBinding(ConnectCnibController target, View source) {
    this.target = target;

    // Each lookup is required: the quoted field name feeds the error raised when the id is missing
    // under source or the view has another class, so binding fails at once instead of leaving a
    // null field.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.service_connect_root, "field 'rootView'", RelativeLayout.class);
    target.connectHolder = Utils.findRequiredViewAsType(source, R.id.service_connect_scroll, "field 'connectHolder'", ScrollView.class);
    target.serviceConnect = Utils.findRequiredViewAsType(source, R.id.service_connect_button, "field 'serviceConnect'", RelativeLayout.class);
    target.serviceConnectText = Utils.findRequiredViewAsType(source, R.id.service_connect_button_text, "field 'serviceConnectText'", TextView.class);
    target.serviceTitle = Utils.findRequiredViewAsType(source, R.id.service_connect_title, "field 'serviceTitle'", TextView.class);
    target.serviceStatus = Utils.findRequiredViewAsType(source, R.id.service_connect_status, "field 'serviceStatus'", TextView.class);
    target.serviceDescription = Utils.findRequiredViewAsType(source, R.id.service_connect_description, "field 'serviceDescription'", TextView.class);
    target.serviceSpinnerHolder = Utils.findRequiredViewAsType(source, R.id.service_connect_dropdown_holder, "field 'serviceSpinnerHolder'", LinearLayout.class);
    target.serviceButtonHolder = Utils.findRequiredViewAsType(source, R.id.service_connect_button_holder, "field 'serviceButtonHolder'", RelativeLayout.class);
    target.serviceInProcessHolder = Utils.findRequiredViewAsType(source, R.id.service_connect_process_holder, "field 'serviceInProcessHolder'", RelativeLayout.class);
    target.serviceCostType = Utils.findRequiredViewAsType(source, R.id.service_connect_type_description, "field 'serviceCostType'", TextView.class);
    target.serviceNumberHolder = Utils.findRequiredViewAsType(source, R.id.service_mobile_number_holder, "field 'serviceNumberHolder'", LinearLayout.class);
    target.serviceNumberTitle = Utils.findRequiredViewAsType(source, R.id.service_mobile_number_title, "field 'serviceNumberTitle'", TextView.class);
    target.serviceNumberError = Utils.findRequiredViewAsType(source, R.id.service_mobile_number_error, "field 'serviceNumberError'", ImageView.class);
    target.serviceNumber = Utils.findRequiredViewAsType(source, R.id.service_mobile_number, "field 'serviceNumber'", EditText.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the view references are released.
    ConnectCnibController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor assigned, so the views can be collected while the
    // controller itself stays alive.
    target.rootView = null;
    target.connectHolder = null;
    target.serviceConnect = null;
    target.serviceConnectText = null;
    target.serviceTitle = null;
    target.serviceStatus = null;
    target.serviceDescription = null;
    target.serviceSpinnerHolder = null;
    target.serviceButtonHolder = null;
    target.serviceInProcessHolder = null;
    target.serviceCostType = null;
    target.serviceNumberHolder = null;
    target.serviceNumberTitle = null;
    target.serviceNumberError = null;
    target.serviceNumber = null;
  }
}
