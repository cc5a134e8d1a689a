/*
 * Implements ButterKnife's generated binding for DeviceInfoActivity. The constructor looks up each
 * view id under a source view and assigns it to the matching package-visible field. unbind clears
 * them again. findRequiredViewAsType throws if an id is missing or the view has another type, so
 * every bound view must exist in the layout. A binding can be unbound only once.
 */
package lv.lmt.manslmt.activities.devices;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class DeviceInfoActivity_ViewBinding implements Unbinder {
  public DeviceInfoActivity target;

  public DeviceInfoActivity_ViewBinding(DeviceInfoActivity target) {
    // Uses the window's decor view as the root, so it searches the whole content set by
    // setContentView; binding before setContentView would find none of these ids.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceInfoActivity_ViewBinding(DeviceInfoActivity target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception message that is thrown when the view is
    // missing or has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.device_info_toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    target.devicePercent = Utils.findRequiredViewAsType(source, R.id.device_info_payments_percent, "field 'devicePercent'", ImageView.class);
    target.deviceBreakdown = Utils.findRequiredViewAsType(source, R.id.device_info_breakdown_list, "field 'deviceBreakdown'", LinearLayout.class);
    target.devicePlaceholder = Utils.findRequiredViewAsType(source, R.id.device_info_image_placeholder, "field 'devicePlaceholder'", ImageView.class);
    target.deviceImage = Utils.findRequiredViewAsType(source, R.id.device_info_image, "field 'deviceImage'", ImageView.class);
    target.deviceTitle = Utils.findRequiredViewAsType(source, R.id.device_info_title, "field 'deviceTitle'", TextView.class);
    target.deviceDescription = Utils.findRequiredViewAsType(source, R.id.device_info_subtitle, "field 'deviceDescription'", TextView.class);
    target.deviceEuro = Utils.findRequiredViewAsType(source, R.id.device_info_amount_euro, "field 'deviceEuro'", TextView.class);
    target.deviceCents = Utils.findRequiredViewAsType(source, R.id.device_info_amount_cents, "field 'deviceCents'", TextView.class);
    target.devicePayments = Utils.findRequiredViewAsType(source, R.id.device_info_payments, "field 'devicePayments'", TextView.class);
    target.devicePaymentHolder = Utils.findRequiredViewAsType(source, R.id.device_info_payment_holder, "field 'devicePaymentHolder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DeviceInfoActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields lets the check above detect a repeated call. The local
    // copy keeps the activity reachable while its fields are nulled.
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.devicePercent = null;
    target.deviceBreakdown = null;
    target.devicePlaceholder = null;
    target.deviceImage = null;
    target.deviceTitle = null;
    target.deviceDescription = null;
    target.deviceEuro = null;
    target.deviceCents = null;
    target.devicePayments = null;
    target.devicePaymentHolder = null;
  }
}
