/*
 * Binds eleven views of the service-connect layout into a ConnectSMSController and later clears
 * them. The constructor looks up each id under source with findRequiredViewAsType, which throws if
 * a view is missing or has another class. A layout lacking any of these ids therefore fails at
 * bind time, not on first use.
 */
package lv.lmt.manslmt.activities.service.controllers.connect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class ConnectSMSController_ViewBinding implements Unbinder {
  /**
   * Holds the bound controller until unbind. Null here marks the binding as already cleared.
   */
  public ConnectSMSController target;

  public ConnectSMSController_ViewBinding(ConnectSMSController target, View source) {
    // The reference is kept before the lookups so that unbind can later reach the same controller
    // fields.
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.service_connect_root, "field 'rootView'", RelativeLayout.class);
    target.serviceConnect = Utils.findRequiredViewAsType(source, R.id.service_connect_button, "field 'serviceConnect'", RelativeLayout.class);
    target.connectHolder = Utils.findRequiredViewAsType(source, R.id.service_connect_scroll, "field 'connectHolder'", ScrollView.class);
    target.serviceConnectText = Utils.findRequiredViewAsType(source, R.id.service_connect_button_text, "field 'serviceConnectText'", TextView.class);
    target.serviceChangeHolder = Utils.findRequiredViewAsType(source, R.id.service_connect_change_holder, "field 'serviceChangeHolder'", LinearLayout.class);
    target.serviceTitle = Utils.findRequiredViewAsType(source, R.id.service_connect_title, "field 'serviceTitle'", TextView.class);
    target.serviceStatus = Utils.findRequiredViewAsType(source, R.id.service_connect_status, "field 'serviceStatus'", TextView.class);
    target.serviceDescription = Utils.findRequiredViewAsType(source, R.id.service_connect_description, "field 'serviceDescription'", TextView.class);
    target.serviceButtonHolder = Utils.findRequiredViewAsType(source, R.id.service_connect_button_holder, "field 'serviceButtonHolder'", RelativeLayout.class);
    target.serviceInProcessHolder = Utils.findRequiredViewAsType(source, R.id.service_connect_process_holder, "field 'serviceInProcessHolder'", RelativeLayout.class);
    target.serviceSwitchHolder = Utils.findRequiredViewAsType(source, R.id.service_connect_switch_holder, "field 'serviceSwitchHolder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConnectSMSController target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every view field is null while the controller itself may live on. Controller
    // code that runs after unbind sees null views.
    target.rootView = null;
    target.serviceConnect = null;
    target.connectHolder = null;
    target.serviceConnectText = null;
    target.serviceChangeHolder = null;
    target.serviceTitle = null;
    target.serviceStatus = null;
    target.serviceDescription = null;
    target.serviceButtonHolder = null;
    target.serviceInProcessHolder = null;
    target.serviceSwitchHolder = null;
  }
}
