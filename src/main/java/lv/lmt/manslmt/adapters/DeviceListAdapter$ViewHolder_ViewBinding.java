/*
 * Butter Knife view binding for a device row holder. The constructor finds each row view by id in
 * the source view and stores it in the holder's fields, casting where a type is given. unbind
 * clears all those fields. The binding keeps a reference to its holder only until the first
 * unbind.
 */
package lv.lmt.manslmt.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class DeviceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DeviceListAdapter.ViewHolder target;

  public DeviceListAdapter$ViewHolder_ViewBinding(DeviceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id throws with the field name. The row layout must
    // therefore contain all eight ids.
    target.deviceItem = Utils.findRequiredViewAsType(source, R.id.device_item, "field 'deviceItem'", RelativeLayout.class);
    target.deviceTopMargin = Utils.findRequiredView(source, R.id.device_top_margin, "field 'deviceTopMargin'");
    target.devicePlaceholder = Utils.findRequiredViewAsType(source, R.id.device_image_placeholder, "field 'devicePlaceholder'", ImageView.class);
    target.deviceImage = Utils.findRequiredViewAsType(source, R.id.device_image, "field 'deviceImage'", ImageView.class);
    target.deviceTitle = Utils.findRequiredViewAsType(source, R.id.device_item_title, "field 'deviceTitle'", TextView.class);
    target.deviceDescription = Utils.findRequiredViewAsType(source, R.id.device_item_subtitle, "field 'deviceDescription'", TextView.class);
    target.deviceEuro = Utils.findRequiredViewAsType(source, R.id.device_item_amount_euro, "field 'deviceEuro'", TextView.class);
    target.deviceCents = Utils.findRequiredViewAsType(source, R.id.device_item_amount_cents, "field 'deviceCents'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceListAdapter.ViewHolder target = this.target;
    // unbind is single-use; calling it again throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceItem = null;
    target.deviceTopMargin = null;
    target.devicePlaceholder = null;
    target.deviceImage = null;
    target.deviceTitle = null;
    target.deviceDescription = null;
    target.deviceEuro = null;
    target.deviceCents = null;
  }
}
