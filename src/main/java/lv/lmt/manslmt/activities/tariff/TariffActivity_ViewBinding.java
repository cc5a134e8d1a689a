/*
 * Finds TariffActivity's toolbar and title under a source view, stores them in its fields, and
 * clears them on unbind.
 */
package lv.lmt.manslmt.activities.tariff;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class TariffActivity_ViewBinding implements Unbinder {
	public TariffActivity target;

	public TariffActivity_ViewBinding(TariffActivity target) {
		// Uses the window's decor view as the root, so setContentView must already have run.
		this(target, target.getWindow().getDecorView());
	}

	public TariffActivity_ViewBinding(TariffActivity target, View source) {
		this.target = target;

		target.toolbar = Utils.findRequiredViewAsType(source, R.id.tariff_toolbar, "field 'toolbar'", Toolbar.class);
		target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
	}

	@Override
	public void unbind() {
		TariffActivity target = this.target;
		// unbind works only once; a second call finds target null and throws.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.toolbar = null;
		target.title = null;
	}
}
