/*
 * Binds ServiceOtherController's rootView and otherList to their views by id when constructed, and
 * nulls them on unbind; target is cleared on the first unbind, so calling unbind twice throws
 * IllegalStateException.
 */
package lv.lmt.manslmt.activities.service.controllers;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class ServiceOtherController_ViewBinding implements Unbinder {
    public ServiceOtherController target;

    public ServiceOtherController_ViewBinding(ServiceOtherController serviceOtherController, View view) {
        this.target = serviceOtherController;
        // Each lookup throws if the id is missing or the view isn't a LinearLayout.
        serviceOtherController.rootView = Utils.findRequiredViewAsType(view, R.id.service_other, "field 'rootView'", LinearLayout.class);
        serviceOtherController.otherList = Utils.findRequiredViewAsType(view, R.id.service_other_list, "field 'otherList'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ServiceOtherController serviceOtherController = this.target;
        if (serviceOtherController != null) {
            this.target = null;
            serviceOtherController.rootView = null;
            serviceOtherController.otherList = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
