/*
 * Connects the view fields of a SettingsDeviceActivity to views found by id under a source view,
 * and later clears them. The constructor stores the target and fills each field through
 * Butterknife's Utils.findRequiredViewAsType, which fails when a view with that id is missing or
 * has another type. unbind reverses this and can run only once per binding.
 */
package lv.lmt.manslmt.activities.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class SettingsDeviceActivity_ViewBinding implements Unbinder {
    public SettingsDeviceActivity target;

    public SettingsDeviceActivity_ViewBinding(SettingsDeviceActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs, or every lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public SettingsDeviceActivity_ViewBinding(SettingsDeviceActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the error Butterknife raises if
        // R.id.settings_devices_toolbar is absent or is not a Toolbar.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.settings_devices_toolbar, "field 'toolbar'", Toolbar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
        target.devicesInfo = Utils.findRequiredViewAsType(source, R.id.settings_devices_info_text, "field 'devicesInfo'", TextView.class);
        target.devicesHolder = Utils.findRequiredViewAsType(source, R.id.settings_devices_list_holder, "field 'devicesHolder'", LinearLayout.class);
        target.devicesItemHolder = Utils.findRequiredViewAsType(source, R.id.settings_devices_list, "field 'devicesItemHolder'", LinearLayout.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.settings_devices_root, "field 'rootView'", RelativeLayout.class);
        target.errorBar = Utils.findRequiredViewAsType(source, R.id.settings_devices_error_bar, "field 'errorBar'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SettingsDeviceActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding may be released
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views after unbinding.
        target.toolbar = null;
        target.title = null;
        target.devicesInfo = null;
        target.devicesHolder = null;
        target.devicesItemHolder = null;
        target.rootView = null;
        target.errorBar = null;
    }
}
