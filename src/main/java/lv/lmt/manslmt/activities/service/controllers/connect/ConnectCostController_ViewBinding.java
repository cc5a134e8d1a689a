/*
 * Wires ButterKnife view lookups into a ConnectCostController. The constructor finds each view by
 * resource id in the given source view and stores it, cast to its declared widget type, in the
 * matching field of the target; unbind later clears those references. The constructor needs a
 * source that already contains these ids, and unbind works only once per binding because a second
 * call throws. The views fall into two id groups: the shared service_connect_* ones and the
 * service_cost_control_* ones for the time range, sum, number list and close section.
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

public class ConnectCostController_ViewBinding implements Unbinder {
    /**
     * Holds the controller whose fields were filled. unbind sets it to null, which is how a
     * repeated unbind is detected.
     */
    public ConnectCostController target;

    /**
     * Performs every lookup eagerly and in order. If an id is missing from source or the view
     * found is not of the requested class, findRequiredViewAsType throws and the remaining fields
     * stay unset. The quoted field text only names the field in that error.
     */
    public ConnectCostController_ViewBinding(ConnectCostController target, View source) {
        this.target = target;

        target.rootView = Utils.findRequiredViewAsType(source, R.id.service_connect_root, "field 'rootView'", RelativeLayout.class);
        target.connectHolder = Utils.findRequiredViewAsType(source, R.id.service_connect_scroll, "field 'connectHolder'", ScrollView.class);
        target.serviceConnect = Utils.findRequiredViewAsType(source, R.id.service_connect_button, "field 'serviceConnect'", RelativeLayout.class);
        target.serviceChangeHolder = Utils.findRequiredViewAsType(source, R.id.service_connect_change_holder, "field 'serviceChangeHolder'", LinearLayout.class);
        target.serviceConnectText = Utils.findRequiredViewAsType(source, R.id.service_connect_button_text, "field 'serviceConnectText'", TextView.class);
        target.serviceTitle = Utils.findRequiredViewAsType(source, R.id.service_connect_title, "field 'serviceTitle'", TextView.class);
        target.serviceStatus = Utils.findRequiredViewAsType(source, R.id.service_connect_status, "field 'serviceStatus'", TextView.class);
        target.serviceDescription = Utils.findRequiredViewAsType(source, R.id.service_connect_description, "field 'serviceDescription'", TextView.class);
        target.serviceButtonHolder = Utils.findRequiredViewAsType(source, R.id.service_connect_button_holder, "field 'serviceButtonHolder'", RelativeLayout.class);
        target.serviceInProcessHolder = Utils.findRequiredViewAsType(source, R.id.service_connect_process_holder, "field 'serviceInProcessHolder'", RelativeLayout.class);
        target.serviceCostType = Utils.findRequiredViewAsType(source, R.id.service_connect_type_description, "field 'serviceCostType'", TextView.class);
        target.serviceCostControl = Utils.findRequiredViewAsType(source, R.id.service_connect_cost_control, "field 'serviceCostControl'", LinearLayout.class);
        target.servicesTimeFrom = Utils.findRequiredViewAsType(source, R.id.service_cost_control_from, "field 'servicesTimeFrom'", RelativeLayout.class);
        target.servicesTimeTo = Utils.findRequiredViewAsType(source, R.id.service_cost_control_to, "field 'servicesTimeTo'", RelativeLayout.class);
        target.servicesFromText = Utils.findRequiredViewAsType(source, R.id.service_cost_control_from_text, "field 'servicesFromText'", TextView.class);
        target.servicesToText = Utils.findRequiredViewAsType(source, R.id.service_cost_control_to_text, "field 'servicesToText'", TextView.class);
        // The sum is the only field bound as an EditText, so it is the one input here that takes
        // typed text; serviceSumError is bound separately as an ImageView.
        target.servicesSum = Utils.findRequiredViewAsType(source, R.id.service_cost_control_sum, "field 'servicesSum'", EditText.class);
        target.serviceSumError = Utils.findRequiredViewAsType(source, R.id.service_cost_control_sum_error, "field 'serviceSumError'", ImageView.class);
        target.servicesNumberHolder = Utils.findRequiredViewAsType(source, R.id.service_cost_control_number_holder, "field 'servicesNumberHolder'", LinearLayout.class);
        target.servicesNumberList = Utils.findRequiredViewAsType(source, R.id.service_cost_control_number_list_holder, "field 'servicesNumberList'", LinearLayout.class);
        target.serviceCloseHolder = Utils.findRequiredViewAsType(source, R.id.service_cost_control_close_holder, "field 'serviceCloseHolder'", LinearLayout.class);
        target.serviceCloseTitle = Utils.findRequiredViewAsType(source, R.id.service_cost_control_close_title, "field 'serviceCloseTitle'", TextView.class);
        target.serviceCloseDescription = Utils.findRequiredViewAsType(source, R.id.service_cost_control_close_description, "field 'serviceCloseDescription'", TextView.class);
        target.serviceCloseButtonHolder = Utils.findRequiredViewAsType(source, R.id.service_cost_control_close_button_holder, "field 'serviceCloseButtonHolder'", RelativeLayout.class);
        target.serviceCloseButton = Utils.findRequiredViewAsType(source, R.id.service_cost_control_close_button, "field 'serviceCloseButton'", RelativeLayout.class);
        target.serviceCloseButtonText = Utils.findRequiredViewAsType(source, R.id.service_cost_control_close_button_text, "field 'serviceCloseButtonText'", TextView.class);
    }

    /**
     * Releases every view reference set by the constructor, so the target no longer keeps the
     * bound views reachable.
     */
    @Override
    public void unbind() {
        ConnectCostController target = this.target;
        // A second unbind on the same binding finds target already null and fails here instead of
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this call counts as done; the local copy is what the
        // nulling below uses.
        this.target = null;

        // Each field set in the constructor is nulled here. A field added to one list must be
        // added to the other, or it keeps its view after unbind.
        target.rootView = null;
        target.connectHolder = null;
        target.serviceConnect = null;
        target.serviceChangeHolder = null;
        target.serviceConnectText = null;
        target.serviceTitle = null;
        target.serviceStatus = null;
        target.serviceDescription = null;
        target.serviceButtonHolder = null;
        target.serviceInProcessHolder = null;
        target.serviceCostType = null;
        target.serviceCostControl = null;
        target.servicesTimeFrom = null;
        target.servicesTimeTo = null;
        target.servicesFromText = null;
        target.servicesToText = null;
        target.servicesSum = null;
        target.serviceSumError = null;
        target.servicesNumberHolder = null;
        target.servicesNumberList = null;
        target.serviceCloseHolder = null;
        target.serviceCloseTitle = null;
        target.serviceCloseDescription = null;
        target.serviceCloseButtonHolder = null;
        target.serviceCloseButton = null;
        target.serviceCloseButtonText = null;
    }
}
