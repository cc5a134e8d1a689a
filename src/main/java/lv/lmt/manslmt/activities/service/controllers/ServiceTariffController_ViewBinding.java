/*
 * Assigns ServiceTariffController's eight view fields from a source view by id, and unbind clears
 * them. The constructor throws with the quoted field name if a view is missing or of the wrong
 * type. unbind throws if the bindings were already cleared.
 */
package lv.lmt.manslmt.activities.service.controllers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class ServiceTariffController_ViewBinding implements Unbinder {
    /**
     * Holds the bound controller until unbind and is null afterwards.
     */
    public ServiceTariffController target;

    public ServiceTariffController_ViewBinding(ServiceTariffController target, View source) {
        this.target = target;

        // Each id must match the corresponding @BindView on the controller. No click listeners are
        // set here; the controller wires them itself.
        target.tariffHolder = Utils.findRequiredViewAsType(source, R.id.service_tariff_current, "field 'tariffHolder'", LinearLayout.class);
        target.tariffChange = Utils.findRequiredViewAsType(source, R.id.service_tariff_current_change, "field 'tariffChange'", RelativeLayout.class);
        target.tariffButton = Utils.findRequiredViewAsType(source, R.id.service_tariff_current_button, "field 'tariffButton'", RelativeLayout.class);
        target.tariffName = Utils.findRequiredViewAsType(source, R.id.service_tariff_current_name, "field 'tariffName'", TextView.class);
        target.tariffDate = Utils.findRequiredViewAsType(source, R.id.service_tariff_current_date, "field 'tariffDate'", TextView.class);
        target.tariffSumHolder = Utils.findRequiredViewAsType(source, R.id.service_tariff_current_sum_holder, "field 'tariffSumHolder'", RelativeLayout.class);
        target.tariffEuro = Utils.findRequiredViewAsType(source, R.id.service_tariff_current_euro, "field 'tariffEuro'", TextView.class);
        target.tariffCents = Utils.findRequiredViewAsType(source, R.id.service_tariff_current_cents, "field 'tariffCents'", TextView.class);
    }

    @Override
    public void unbind() {
        ServiceTariffController target = this.target;
        // Calling unbind a second time throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the controller's references to the views.
        target.tariffHolder = null;
        target.tariffChange = null;
        target.tariffButton = null;
        target.tariffName = null;
        target.tariffDate = null;
        target.tariffSumHolder = null;
        target.tariffEuro = null;
        target.tariffCents = null;
    }
}
