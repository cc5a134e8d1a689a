/*
 * Binds ServiceConnectActivity's view fields to views found by id under a source view, and clears
 * them again in unbind. The one-argument constructor searches the activity window's decor view, so
 * it must run after setContentView. Each lookup is required, and a missing id or a view of another
 * class makes it fail instead of leaving a field null.
 */
package lv.lmt.manslmt.activities.service;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class ServiceConnectActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which marks the bindings as cleared.
     */
    public ServiceConnectActivity target;

    public ServiceConnectActivity_ViewBinding(ServiceConnectActivity target) {
        // The decor view is the window's root, so every id in the inflated layout can be found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    public ServiceConnectActivity_ViewBinding(ServiceConnectActivity target, View source) {
        this.target = target;
        // Fails with the quoted field name in its message when the id is absent or the view is not
        // of the given class.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.service_connect_root,
                "field 'rootView'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.service_connect_toolbar,
                "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title,
                "field 'toolbarTitle'", TextView.class);
        target.errorBar = Utils.findRequiredViewAsType(source, R.id.service_connect_error_bar,
                "field 'errorBar'", LinearLayout.class);
        target.serviceNumber = Utils.findRequiredViewAsType(source, R.id.service_connect_number,
                "field 'serviceNumber'", TextView.class);
        target.serviceName = Utils.findRequiredViewAsType(source, R.id.service_connect_name,
                "field 'serviceName'", TextView.class);
        target.serviceConnect = Utils.findRequiredViewAsType(source, R.id.service_connect_button,
                "field 'serviceConnect'", RelativeLayout.class);
        target.serviceChangeHolder = Utils.findRequiredViewAsType(source, R.id.service_connect_change_holder,
                "field 'serviceChangeHolder'", LinearLayout.class);
        target.serviceCancel = Utils.findRequiredViewAsType(source, R.id.service_connect_cancel_button,
                "field 'serviceCancel'", RelativeLayout.class);
        target.serviceSave = Utils.findRequiredViewAsType(source, R.id.service_connect_save_button,
                "field 'serviceSave'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ServiceConnectActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the view references held by the activity.
        target.rootView = null;
        target.toolbar = null;
        target.toolbarTitle = null;
        target.errorBar = null;
        target.serviceNumber = null;
        target.serviceName = null;
        target.serviceConnect = null;
        target.serviceChangeHolder = null;
        target.serviceCancel = null;
        target.serviceSave = null;
    }
}
