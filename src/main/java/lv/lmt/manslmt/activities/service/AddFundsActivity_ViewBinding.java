/*
 * Connects each ButterKnife-annotated view field of AddFundsActivity to its view in the layout and
 * clears them again. The constructor looks up every view by id in the given source view, or in the
 * activity's decor view when only the activity is passed, and stores it in the matching field.
 * unbind sets every field back to null and can run only once.
 */
package lv.lmt.manslmt.activities.service;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class AddFundsActivity_ViewBinding implements Unbinder {

    public AddFundsActivity target;

    public AddFundsActivity_ViewBinding(AddFundsActivity target) {
        // The decor view holds the content set by setContentView, so this constructor must run
        // after the layout is set.
        this(target, target.getWindow().getDecorView());
    }

    public AddFundsActivity_ViewBinding(AddFundsActivity target, View source) {
        this.target = target;

        // ButterKnife throws if the id is missing or the view has a different type; the quoted
        // field name appears in that error message.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.add_funds_root, "field 'rootView'", RelativeLayout.class);

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.home_add_funds_toolbar, "field 'toolbar'", Toolbar.class);

        target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);

        target.chargeNumber = Utils.findRequiredViewAsType(source, R.id.add_funds_number, "field 'chargeNumber'", TextView.class);

        target.chargeName = Utils.findRequiredViewAsType(source, R.id.add_funds_name, "field 'chargeName'", TextView.class);

        target.chargeTitle = Utils.findRequiredViewAsType(source, R.id.add_funds_title, "field 'chargeTitle'", TextView.class);

        target.chargeDescription = Utils.findRequiredViewAsType(source, R.id.add_funds_subtitle, "field 'chargeDescription'", TextView.class);

        target.chargeOneStatus = Utils.findRequiredViewAsType(source, R.id.charge_one_status, "field 'chargeOneStatus'", TextView.class);

        target.chargePeriodStatus = Utils.findRequiredViewAsType(source, R.id.charge_period_status, "field 'chargePeriodStatus'", TextView.class);

        target.chargeDenyStatus = Utils.findRequiredViewAsType(source, R.id.charge_deny_status, "field 'chargeDenyStatus'", TextView.class);

        target.chargeOneTitle = Utils.findRequiredViewAsType(source, R.id.charge_one_title, "field 'chargeOneTitle'", TextView.class);

        target.chargePeriodTitle = Utils.findRequiredViewAsType(source, R.id.charge_period_title, "field 'chargePeriodTitle'", TextView.class);

        target.chargeDenyTitle = Utils.findRequiredViewAsType(source, R.id.charge_deny_title, "field 'chargeDenyTitle'", TextView.class);

        target.chargeOneButton = Utils.findRequiredViewAsType(source, R.id.charge_one_button, "field 'chargeOneButton'", RelativeLayout.class);

        target.chargePeriodButton = Utils.findRequiredViewAsType(source, R.id.charge_period_button, "field 'chargePeriodButton'", RelativeLayout.class);

        target.chargeDenyButton = Utils.findRequiredViewAsType(source, R.id.charge_deny_button, "field 'chargeDenyButton'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied and the field cleared first, so a second call finds null and throws
        // instead of clearing the fields again.
        AddFundsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;

        target.toolbar = null;

        target.title = null;

        target.chargeNumber = null;

        target.chargeName = null;

        target.chargeTitle = null;

        target.chargeDescription = null;

        target.chargeOneStatus = null;

        target.chargePeriodStatus = null;

        target.chargeDenyStatus = null;

        target.chargeOneTitle = null;

        target.chargePeriodTitle = null;

        target.chargeDenyTitle = null;

        target.chargeOneButton = null;

        target.chargePeriodButton = null;

        target.chargeDenyButton = null;
    }
}
