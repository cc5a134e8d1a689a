/*
 * Wires a DeviceActivity's ten view fields to views found by id, and unbind sets them back to
 * null. The one-argument constructor searches the activity's window decor view, which holds the
 * content set by setContentView; the two-argument form searches any given root.
 */
package lv.lmt.manslmt.activities.devices;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class DeviceActivity_ViewBinding implements Unbinder
{
    public DeviceActivity target;

    public DeviceActivity_ViewBinding(DeviceActivity deviceActivity)
    {
        this(deviceActivity, deviceActivity.getWindow().getDecorView());
    }

    public DeviceActivity_ViewBinding(DeviceActivity target, View source)
    {
        this.target = target;

        // Each lookup is required: a missing id, or a view of another type for the typed lookups,
        // makes ButterKnife throw and stops the binding at that field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.devices_toolbar, "field 'toolbar'", Toolbar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
        target.deviceList = Utils.findRequiredViewAsType(source, R.id.devices_list, "field 'deviceList'", RecyclerView.class);
        target.errorBar = Utils.findRequiredViewAsType(source, R.id.devices_error_bar, "field 'errorBar'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.devices_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.devicesSpinner = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'devicesSpinner'", RelativeLayout.class);
        // The empty-state holder and its button are stored as plain View, so for them only
        // presence is checked.
        target.devicesNoneHolder = Utils.findRequiredView(source, R.id.devices_none_holder, "field 'devicesNoneHolder'");
        target.devicesNoneTitle = Utils.findRequiredViewAsType(source, R.id.devices_none_title, "field 'devicesNoneTitle'", TextView.class);
        target.devicesNoneDescription = Utils.findRequiredViewAsType(source, R.id.devices_none_description, "field 'devicesNoneDescription'", TextView.class);
        target.devicesNoneButton = Utils.findRequiredView(source, R.id.devices_none_button, "field 'devicesNoneButton'");
    }

    @Override
    public void unbind()
    {
        DeviceActivity target = this.target;
        // Clearing target first means each binding can be unbound only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity must not touch these fields, since each one is null.
        target.toolbar = null;
        target.title = null;
        target.deviceList = null;
        target.errorBar = null;
        target.refreshLayout = null;
        target.devicesSpinner = null;
        target.devicesNoneHolder = null;
        target.devicesNoneTitle = null;
        target.devicesNoneDescription = null;
        target.devicesNoneButton = null;
    }
}
