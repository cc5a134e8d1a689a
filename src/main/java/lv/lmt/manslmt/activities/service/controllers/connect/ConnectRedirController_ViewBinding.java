/*
 * Finds each view that ConnectRedirController uses under a given root, stores it in that
 * controller's package fields, and clears them again on unbind. Lookups go through ButterKnife's
 * Utils.findRequiredViewAsType, so a missing id or a view of the wrong class fails at once with an
 * exception naming the field. unbind can run only once, since it nulls target and throws when
 * target is already null.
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

public class ConnectRedirController_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as its sign that the bindings were
   * already cleared.
   */
  public ConnectRedirController target;

  /**
   * Ids are searched only under source, so source must hold both the service_connect_* and the
   * service_mobile_* views.
   */
  public ConnectRedirController_ViewBinding(ConnectRedirController target, View source) {
    this.target = target;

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
    // The number group uses service_mobile_* ids, unlike the service_connect_* ids above, so a
    // layout missing either group fails here.
    target.serviceNumberHolder = Utils.findRequiredViewAsType(source, R.id.service_mobile_number_holder, "field 'serviceNumberHolder'", LinearLayout.class);
    target.serviceNumberTitle = Utils.findRequiredViewAsType(source, R.id.service_mobile_number_title, "field 'serviceNumberTitle'", TextView.class);
    target.serviceNumberError = Utils.findRequiredViewAsType(source, R.id.service_mobile_number_error, "field 'serviceNumberError'", ImageView.class);
    target.serviceNumber = Utils.findRequiredViewAsType(source, R.id.service_mobile_number, "field 'serviceNumber'", EditText.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so the fields below can still be cleared after this.target is reset to null.
    ConnectRedirController target = this.target;
    // A repeated unbind fails with an exception instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor field by field. A view added there needs a matching null here, or
    // the controller keeps that view after unbind.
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
