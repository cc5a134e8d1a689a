/*
 * Binds all fourteen of TariffDetailsActivity's @BindView fields to the views with the matching
 * ids under a source view, and sets them back to null on unbind.
 */
package lv.lmt.manslmt.activities.tariff;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class TariffDetailsActivity_ViewBinding implements Unbinder {
	public TariffDetailsActivity target;

	public TariffDetailsActivity_ViewBinding(TariffDetailsActivity target) {
		// Uses the window's decor view as the root, so setContentView must run first, as onCreate
		// does before ButterKnife.bind.
		this(target, target.getWindow().getDecorView());
	}

	public TariffDetailsActivity_ViewBinding(TariffDetailsActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws, naming the field, when an id is missing or its view has
		// another type, so the layout must contain every id listed here with the expected type.
		target.rootView = Utils.findRequiredViewAsType(source, R.id.tariff_details_root, "field 'rootView'", RelativeLayout.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.tariff_details_toolbar, "field 'toolbar'", Toolbar.class);
		target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
		target.tariffNumber = Utils.findRequiredViewAsType(source, R.id.tariff_details_number, "field 'tariffNumber'", TextView.class);
		target.tariffName = Utils.findRequiredViewAsType(source, R.id.tariff_details_name, "field 'tariffName'", TextView.class);
		target.tariffConnect = Utils.findRequiredViewAsType(source, R.id.tariff_details_connect_button, "field 'tariffConnect'", RelativeLayout.class);
		target.tariffConnectHolder = Utils.findRequiredViewAsType(source, R.id.tariff_details_connect_holder, "field 'tariffConnectHolder'", RelativeLayout.class);
		target.errorBar = Utils.findRequiredViewAsType(source, R.id.tariff_details_error_bar, "field 'errorBar'", LinearLayout.class);
		target.tariffTitle = Utils.findRequiredViewAsType(source, R.id.tariff_details_current_info_title, "field 'tariffTitle'", TextView.class);
		target.tariffSubtitle = Utils.findRequiredViewAsType(source, R.id.tariff_details_current_info_subtitle, "field 'tariffSubtitle'", TextView.class);
		target.tariffDescription = Utils.findRequiredViewAsType(source, R.id.tariff_details_description, "field 'tariffDescription'", TextView.class);
		target.tariffSumHolder = Utils.findRequiredViewAsType(source, R.id.tariff_details_current_amount_holder, "field 'tariffSumHolder'", RelativeLayout.class);
		target.tariffEuro = Utils.findRequiredViewAsType(source, R.id.tariff_details_current_amount_euro, "field 'tariffEuro'", TextView.class);
		target.tariffCents = Utils.findRequiredViewAsType(source, R.id.tariff_details_current_amount_cents, "field 'tariffCents'", TextView.class);
	}

	@Override
	public void unbind() {
		TariffDetailsActivity target = this.target;
		// A second unbind throws, because the first one cleared target.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		// After this the activity holds no references to these views; any later call that touches
		// them, such as bindService or showError, would find them null.
		target.rootView = null;
		target.toolbar = null;
		target.title = null;
		target.tariffNumber = null;
		target.tariffName = null;
		target.tariffConnect = null;
		target.tariffConnectHolder = null;
		target.errorBar = null;
		target.tariffTitle = null;
		target.tariffSubtitle = null;
		target.tariffDescription = null;
		target.tariffSumHolder = null;
		target.tariffEuro = null;
		target.tariffCents = null;
	}
}
