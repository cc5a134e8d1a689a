/*
 * Holds the ButterKnife bindings between ServiceInternetController and its layout: the constructor
 * looks up ten views by id in the given root view and writes each into the matching controller
 * field, and unbind clears them all. ButterKnife.bind locates this class by the target class name
 * plus the _ViewBinding suffix. The target reference is the shared state: it is set on
 * construction and nulled on the first unbind, so a second unbind throws.
 */
package lv.lmt.manslmt.activities.service.controllers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class ServiceInternetController_ViewBinding implements Unbinder {
    public ServiceInternetController target;

    public ServiceInternetController_ViewBinding(ServiceInternetController serviceInternetController, View view) {
        this.target = serviceInternetController;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error message.
        serviceInternetController.internetNumber = Utils.findRequiredViewAsType(view, R.id.service_internet_number, "field 'internetNumber'", TextView.class);
        serviceInternetController.internetName = Utils.findRequiredViewAsType(view, R.id.service_internet_name, "field 'internetName'", TextView.class);
        serviceInternetController.internetTitle = Utils.findRequiredViewAsType(view, R.id.service_internet_title, "field 'internetTitle'", TextView.class);
        serviceInternetController.internetPercent = Utils.findRequiredViewAsType(view, R.id.service_internet_percent, "field 'internetPercent'", TextView.class);
        serviceInternetController.internetPercentTitle = Utils.findRequiredViewAsType(view, R.id.service_internet_percent_title, "field 'internetPercentTitle'", TextView.class);
        serviceInternetController.internetAmount = Utils.findRequiredViewAsType(view, R.id.service_internet_amount, "field 'internetAmount'", TextView.class);
        serviceInternetController.internetChange = Utils.findRequiredViewAsType(view, R.id.service_internet_change, "field 'internetChange'", RelativeLayout.class);
        serviceInternetController.internetInfinity = Utils.findRequiredViewAsType(view, R.id.service_internet_infinity, "field 'internetInfinity'", ImageView.class);
        serviceInternetController.internetArc = Utils.findRequiredViewAsType(view, R.id.service_internet_arc, "field 'internetArc'", ImageView.class);
        // R.id.service_internet is the card's root layout, the one updateInternet shows and hides.
        serviceInternetController.internetHolder = Utils.findRequiredViewAsType(view, R.id.service_internet, "field 'internetHolder'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field first lets the null check below detect a
        // repeated unbind call.
        ServiceInternetController serviceInternetController = this.target;
        if (serviceInternetController != null) {
            this.target = null;
            serviceInternetController.internetNumber = null;
            serviceInternetController.internetName = null;
            serviceInternetController.internetTitle = null;
            serviceInternetController.internetPercent = null;
            serviceInternetController.internetPercentTitle = null;
            serviceInternetController.internetAmount = null;
            serviceInternetController.internetChange = null;
            serviceInternetController.internetInfinity = null;
            serviceInternetController.internetArc = null;
            serviceInternetController.internetHolder = null;
            return;
        }
        // Reached only when target is already null, meaning unbind has run before.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
