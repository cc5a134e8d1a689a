/*
 * Fills the eleven @BindView fields of a Connect909Controller from a source view by id, and later
 * releases them. ButterKnife.bind in showService locates this class by its name. Construction
 * comes first, and unbind may run only once, because it clears its own target reference before the
 * fields.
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

public class Connect909Controller_ViewBinding implements Unbinder {
    /**
     * Refers to the bound controller until unbind. It is null afterwards, which is how a repeated
     * unbind is caught.
     */
    public Connect909Controller target;

    public Connect909Controller_ViewBinding(Connect909Controller target, View source) {
        this.target = target;

        // A missing id or a wrong view type fails immediately, with a message that includes the
        // quoted field description. The layout mismatch is therefore reported at bind time instead
        // of on a later null dereference.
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
    }

    @Override
    public void unbind() {
        Connect909Controller target = this.target;
        // Calling unbind twice throws rather than being ignored, so a double release is visible.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling every field releases the controller's hold on these views. A later showService
        // rebinds them, since it calls ButterKnife.bind every time.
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
    }
}
