/*
 * Looks up sixteen views by resource id in a source view and stores each one, cast to its widget
 * type, into the matching field of a ConnectOfficeController; unbind later nulls the same fields.
 * The constructor does all the lookups, so the target's view fields are usable as soon as it
 * returns. unbind works only once per instance, because it clears the stored target and throws
 * when called a second time.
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

public class ConnectOfficeController_ViewBinding implements Unbinder {
  /**
   * Kept only so that unbind can reach the controller; it is null after unbind, which is how a
   * repeated unbind is detected.
   */
  public ConnectOfficeController target;

  public ConnectOfficeController_ViewBinding(ConnectOfficeController target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted field name appears in that error message, so a layout lacking any of these
    // ids fails here rather than later with a null field.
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
    target.serviceNotes = Utils.findRequiredViewAsType(source, R.id.service_connect_notes, "field 'serviceNotes'", TextView.class);
    target.serviceNumberHolder = Utils.findRequiredViewAsType(source, R.id.service_mobile_number_holder, "field 'serviceNumberHolder'", LinearLayout.class);
    target.serviceNumberTitle = Utils.findRequiredViewAsType(source, R.id.service_mobile_number_title, "field 'serviceNumberTitle'", TextView.class);
    target.serviceNumberError = Utils.findRequiredViewAsType(source, R.id.service_mobile_number_error, "field 'serviceNumberError'", ImageView.class);
    target.serviceNumber = Utils.findRequiredViewAsType(source, R.id.service_mobile_number, "field 'serviceNumber'", EditText.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local before clearing it, so the nulling below can still reach the
    // controller after this.target is set to null.
    ConnectOfficeController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the controller keeps no reference to
    // the views after unbinding; a field added to the constructor needs a matching line here.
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
    target.serviceNotes = null;
    target.serviceNumberHolder = null;
    target.serviceNumberTitle = null;
    target.serviceNumberError = null;
    target.serviceNumber = null;
  }
}
