/*
 * Binds four views of a ServiceViewController by resource id when constructed, and clears them on
 * unbind. Unbind may run only once: it nulls its own target reference, so a second call throws.
 */
package lv.lmt.manslmt.activities.service.controllers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class ServiceViewController_ViewBinding implements Unbinder {
    public ServiceViewController target;

    public ServiceViewController_ViewBinding(ServiceViewController target, View source) {
        this.target = target;

        // Each lookup fails at once, with an error quoting the description string, if the id is
        // absent from source or the view has another type. A layout change therefore surfaces here
        // rather than as a null field later.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.service_root, "field 'rootView'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.service_content, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.errorBar = Utils.findRequiredViewAsType(source, R.id.service_error_bar, "field 'errorBar'", LinearLayout.class);
        target.serviceSpinner = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'serviceSpinner'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ServiceViewController target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling each view field means the controller no longer keeps these views reachable after
        // unbind.
        target.rootView = null;
        target.refreshLayout = null;
        target.errorBar = null;
        target.serviceSpinner = null;
    }
}
