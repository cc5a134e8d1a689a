/*
 * Binds the eighteen views that ConnectOneController uses, looking each up by id in a source view
 * and writing it, cast to its widget type, into the controller's field; unbind clears them again.
 * ButterKnife.bind(this, activity) in the controller reaches this constructor with the activity's
 * decor view as the source. unbind works once per instance: it drops its target reference and
 * throws when called again.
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

public class ConnectOneController_ViewBinding implements Unbinder {
  /**
   * Holds the controller until unbind runs, after which it is null.
   */
  public ConnectOneController target;

  public ConnectOneController_ViewBinding(ConnectOneController target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw with the quoted field name in
    // the message, so every id here must exist in the activity's layout.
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
    // The payment, header and error-icon fields are bound here along with the common ones; the
    // controller's submitPayment and bindServiceModel use them without null checks.
    target.servicePaymentHolder = Utils.findRequiredViewAsType(source, R.id.service_connect_payment_holder, "field 'servicePaymentHolder'", LinearLayout.class);
    target.servicePaymentNumber = Utils.findRequiredViewAsType(source, R.id.service_connect_payment_number, "field 'servicePaymentNumber'", EditText.class);
    target.servicePaymentSum = Utils.findRequiredViewAsType(source, R.id.service_connect_payment_sum, "field 'servicePaymentSum'", EditText.class);
    target.serviceNotes = Utils.findRequiredViewAsType(source, R.id.service_connect_notes, "field 'serviceNotes'", TextView.class);
    target.serviceHeader = Utils.findRequiredViewAsType(source, R.id.service_connect_header, "field 'serviceHeader'", RelativeLayout.class);
    target.paymentNumberError = Utils.findRequiredViewAsType(source, R.id.service_connect_number_error, "field 'paymentNumberError'", ImageView.class);
    target.paymentSumError = Utils.findRequiredViewAsType(source, R.id.service_connect_sum_error, "field 'paymentSumError'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the lines below can still null
    // the controller's view fields.
    ConnectOneController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the set of fields the constructor filled, so the controller stops holding the
    // views; the two lists must stay in step when a binding is added.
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
    target.servicePaymentHolder = null;
    target.servicePaymentNumber = null;
    target.servicePaymentSum = null;
    target.serviceNotes = null;
    target.serviceHeader = null;
    target.paymentNumberError = null;
    target.paymentSumError = null;
  }
}
