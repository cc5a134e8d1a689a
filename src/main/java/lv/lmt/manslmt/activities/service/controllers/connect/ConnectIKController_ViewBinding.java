/*
 * Copies fifteen views from an inflated layout into the matching fields of a ConnectIKController
 * and clears them again in unbind(). ButterKnife.bind, which the controller's bindModel calls with
 * an activity, finds this class by its name and runs this constructor. Each view is looked up by
 * id and checked against its class. The pairing is strict: a second unbind throws, and once
 * unbound the controller's view fields are null until it is bound again.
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
import lv.lmt.manslmt.views.DropdownSpinner;

public class ConnectIKController_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(), which uses the null to refuse a second call.
     */
    public ConnectIKController target;

    public ConnectIKController_ViewBinding(ConnectIKController target, View source) {
        this.target = target;

        target.rootView = Utils.findRequiredViewAsType(source, R.id.service_connect_root, "field 'rootView'", RelativeLayout.class);
        target.connectHolder = Utils.findRequiredViewAsType(source, R.id.service_connect_scroll, "field 'connectHolder'", ScrollView.class);
        target.serviceConnect = Utils.findRequiredViewAsType(source, R.id.service_connect_button, "field 'serviceConnect'", RelativeLayout.class);
        target.serviceConnectText = Utils.findRequiredViewAsType(source, R.id.service_connect_button_text, "field 'serviceConnectText'", TextView.class);
        target.serviceChangeHolder = Utils.findRequiredViewAsType(source, R.id.service_connect_change_holder, "field 'serviceChangeHolder'", LinearLayout.class);
        target.serviceDropdown = Utils.findRequiredViewAsType(source, R.id.service_connect_dropdown, "field 'serviceDropdown'", DropdownSpinner.class);
        target.serviceDropdownTitle = Utils.findRequiredViewAsType(source, R.id.service_connect_dropdown_title_text, "field 'serviceDropdownTitle'", TextView.class);
        target.serviceTitle = Utils.findRequiredViewAsType(source, R.id.service_connect_title, "field 'serviceTitle'", TextView.class);
        target.serviceStatus = Utils.findRequiredViewAsType(source, R.id.service_connect_status, "field 'serviceStatus'", TextView.class);
        target.serviceDescription = Utils.findRequiredViewAsType(source, R.id.service_connect_description, "field 'serviceDescription'", TextView.class);
        target.serviceSpinnerHolder = Utils.findRequiredViewAsType(source, R.id.service_connect_dropdown_holder, "field 'serviceSpinnerHolder'", LinearLayout.class);
        target.serviceExtraHolder = Utils.findRequiredViewAsType(source, R.id.service_details_extra_holder, "field 'serviceExtraHolder'", LinearLayout.class);
        target.serviceButtonHolder = Utils.findRequiredViewAsType(source, R.id.service_connect_button_holder, "field 'serviceButtonHolder'", RelativeLayout.class);
        target.serviceInProcessHolder = Utils.findRequiredViewAsType(source, R.id.service_connect_process_holder, "field 'serviceInProcessHolder'", RelativeLayout.class);
        target.serviceCostType =Utils.findRequiredViewAsType(source, R.id.service_connect_type_description, "field 'serviceCostType'", TextView.class);
    }

    @Override
    public void unbind() {
        // Taking the target into a local and clearing the field first means that after this call
        // the binding no longer refers to the controller.
        ConnectIKController target = this.target;
        // A repeated unbind() stops here with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, any controller method that touches these views finds null fields until a
        // new bind.
        target.rootView = null;
        target.connectHolder = null;
        target.serviceConnect = null;
        target.serviceConnectText = null;
        target.serviceChangeHolder = null;
        target.serviceDropdown = null;
        target.serviceDropdownTitle = null;
        target.serviceTitle = null;
        target.serviceStatus = null;
        target.serviceDescription = null;
        target.serviceSpinnerHolder = null;
        target.serviceExtraHolder = null;
        target.serviceButtonHolder = null;
        target.serviceInProcessHolder = null;
        target.serviceCostType = null;
    }
}
