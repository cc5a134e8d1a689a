/*
 * Looks up each view that ConnectPeriodController needs under a given root view, stores it in that
 * controller's fields, and later clears those same fields. The constructor does every lookup at
 * once and keeps the controller in target. unbind may then run only once, because it nulls target
 * and throws on a second call. Each lookup goes through ButterKnife's
 * Utils.findRequiredViewAsType, so a missing id or a view of the wrong class fails right away with
 * an exception whose message uses the quoted field description.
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

public class ConnectPeriodController_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind tells that the
   * bindings were already cleared.
   */
  public ConnectPeriodController target;

  /**
   * Ids are looked up only under source, so source must be a root that contains every
   * service_connect_* view listed below. The controller's fields are usable only after this
   * constructor returns.
   */
  public ConnectPeriodController_ViewBinding(ConnectPeriodController target, View source) {
    this.target = target;

    // The third argument is used only in the failure message, so it should name the field it fills
    // to keep a lookup error readable.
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
    target.servicePaymentHolder = Utils.findRequiredViewAsType(source, R.id.service_connect_payment_holder, "field 'servicePaymentHolder'", LinearLayout.class);
    target.servicePaymentNumber = Utils.findRequiredViewAsType(source, R.id.service_connect_payment_number, "field 'servicePaymentNumber'", EditText.class);
    target.servicePaymentSum = Utils.findRequiredViewAsType(source, R.id.service_connect_payment_sum, "field 'servicePaymentSum'", EditText.class);
    target.serviceNumberHolder = Utils.findRequiredViewAsType(source, R.id.service_connect_number_holder, "field 'serviceNumberHolder'", LinearLayout.class);
    target.serviceNumberList = Utils.findRequiredViewAsType(source, R.id.service_connect_number_list, "field 'serviceNumberList'", LinearLayout.class);
    target.serviceNotes = Utils.findRequiredViewAsType(source, R.id.service_connect_notes, "field 'serviceNotes'", TextView.class);
    target.serviceHeader = Utils.findRequiredViewAsType(source, R.id.service_connect_header, "field 'serviceHeader'", RelativeLayout.class);
    target.paymentNumberError = Utils.findRequiredViewAsType(source, R.id.service_connect_number_error, "field 'paymentNumberError'", ImageView.class);
    target.paymentSumError = Utils.findRequiredViewAsType(source, R.id.service_connect_sum_error, "field 'paymentSumError'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below still reaches the
    // controller after this.target is reset.
    ConnectPeriodController target = this.target;
    // A second unbind fails with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor sets is cleared here, so the controller stops holding these
    // views. A field added to the constructor needs a matching line here, or the controller keeps
    // that view after unbind.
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
    target.serviceNumberHolder = null;
    target.serviceNumberList = null;
    target.serviceNotes = null;
    target.serviceHeader = null;
    target.paymentNumberError = null;
    target.paymentSumError = null;
  }
}
