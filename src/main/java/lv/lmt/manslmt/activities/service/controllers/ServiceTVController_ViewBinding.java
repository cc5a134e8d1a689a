/*
 * Binds ServiceTVController's view fields to views found by id in a source view, and clears them
 * again. The constructor looks up each id and casts the view to the field's type, throwing with
 * the quoted field name if a view is missing or of another type. unbind nulls every field so the
 * controller stops referencing the views, and it may be called only once.
 */
package lv.lmt.manslmt.activities.service.controllers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class ServiceTVController_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    public ServiceTVController target;

    public ServiceTVController_ViewBinding(ServiceTVController target, View source) {
        this.target = target;

        // Each id must match the @BindView on the controller field. Only the section header and
        // holder views are bound here; the row views are looked up by createTvRow itself.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.service_root, "field 'rootView'", RelativeLayout.class);
        target.serviceTvContainer = Utils.findRequiredViewAsType(source, R.id.service_tv, "field 'serviceTvContainer'", LinearLayout.class);
        target.serviceTvNumber = Utils.findRequiredViewAsType(source, R.id.service_tv_number, "field 'serviceTvNumber'", TextView.class);
        target.serviceTvName = Utils.findRequiredViewAsType(source, R.id.service_tv_name, "field 'serviceTvName'", TextView.class);
        target.serviceTvTitle = Utils.findRequiredViewAsType(source, R.id.service_tv_title, "field 'serviceTvTitle'", TextView.class);
        target.serviceTvAmountEuro = Utils.findRequiredViewAsType(source, R.id.service_tv_amount_euro, "field 'serviceTvAmountEuro'", TextView.class);
        target.serviceTvAmountCents = Utils.findRequiredViewAsType(source, R.id.service_tv_amount_cents, "field 'serviceTvAmountCents'", TextView.class);
        target.serviceTvAmountHolder = Utils.findRequiredViewAsType(source, R.id.service_tv_amount_holder, "field 'serviceTvAmountHolder'", RelativeLayout.class);
        target.serviceTvSubtitle = Utils.findRequiredViewAsType(source, R.id.service_tv_subtitle, "field 'serviceTvSubtitle'", TextView.class);
        target.serviceTvHolder = Utils.findRequiredViewAsType(source, R.id.service_tv_holder, "field 'serviceTvHolder'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ServiceTVController target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled so the controller no longer holds the views.
        target.rootView = null;
        target.serviceTvContainer = null;
        target.serviceTvNumber = null;
        target.serviceTvName = null;
        target.serviceTvTitle = null;
        target.serviceTvAmountEuro = null;
        target.serviceTvAmountCents = null;
        target.serviceTvAmountHolder = null;
        target.serviceTvSubtitle = null;
        target.serviceTvHolder = null;
    }
}
