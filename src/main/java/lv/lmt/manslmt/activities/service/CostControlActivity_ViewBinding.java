/*
 * Fills CostControlActivity's view fields from the layout and clears them again. The constructor
 * looks up each view by id under the given root and assigns it to the matching field, checking the
 * type for each field except the three dividers. The lookups are "required", so a missing id or
 * wrong type makes binding fail with an exception that names the field. unbind nulls the target
 * and each field, and a second call throws.
 */
package lv.lmt.manslmt.activities.service;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class CostControlActivity_ViewBinding implements Unbinder {
  public CostControlActivity target;

  public CostControlActivity_ViewBinding(CostControlActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run for the
    // ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  public CostControlActivity_ViewBinding(CostControlActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.cost_control_toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.cost_control_root, "field 'rootView'", RelativeLayout.class);
    target.controlNumber = Utils.findRequiredViewAsType(source, R.id.cost_control_number, "field 'controlNumber'", TextView.class);
    target.controlName = Utils.findRequiredViewAsType(source, R.id.cost_control_name, "field 'controlName'", TextView.class);
    target.controlTitle = Utils.findRequiredViewAsType(source, R.id.cost_control_title, "field 'controlTitle'", TextView.class);
    target.controlDescription = Utils.findRequiredViewAsType(source, R.id.cost_control_subtitle, "field 'controlDescription'", TextView.class);
    target.controlCnibStatus = Utils.findRequiredViewAsType(source, R.id.cnib_status, "field 'controlCnibStatus'", TextView.class);
    target.control909Status = Utils.findRequiredViewAsType(source, R.id.call909_status, "field 'control909Status'", TextView.class);
    target.control900Status = Utils.findRequiredViewAsType(source, R.id.call900_status, "field 'control900Status'", TextView.class);
    target.chargeControlStatus = Utils.findRequiredViewAsType(source, R.id.charge_control_status, "field 'chargeControlStatus'", TextView.class);
    target.controlCnibTitle = Utils.findRequiredViewAsType(source, R.id.cnib_title, "field 'controlCnibTitle'", TextView.class);
    target.control909Title = Utils.findRequiredViewAsType(source, R.id.call909_title, "field 'control909Title'", TextView.class);
    target.control900Title = Utils.findRequiredViewAsType(source, R.id.call900_title, "field 'control900Title'", TextView.class);
    target.chargeControlTitle = Utils.findRequiredViewAsType(source, R.id.charge_control_title, "field 'chargeControlTitle'", TextView.class);
    target.controlCnibButton = Utils.findRequiredViewAsType(source, R.id.cnib_button, "field 'controlCnibButton'", RelativeLayout.class);
    target.control909Button = Utils.findRequiredViewAsType(source, R.id.call909_button, "field 'control909Button'", RelativeLayout.class);
    target.control900Button = Utils.findRequiredViewAsType(source, R.id.call900_button, "field 'control900Button'", RelativeLayout.class);
    target.chargeControlButton = Utils.findRequiredViewAsType(source, R.id.charge_control_button, "field 'chargeControlButton'", RelativeLayout.class);
    // The dividers are plain View fields, so they are looked up without a type cast.
    target.controlCnibDivider = Utils.findRequiredView(source, R.id.cnib_button_divider, "field 'controlCnibDivider'");
    target.control909Divider = Utils.findRequiredView(source, R.id.call909_button_divider, "field 'control909Divider'");
    target.control900Divider = Utils.findRequiredView(source, R.id.call900_button_divider, "field 'control900Divider'");
  }

  @Override
  public void unbind() {
    CostControlActivity target = this.target;
    // Clearing target first means the binding no longer holds the activity, and any later unbind
    // call hits this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.rootView = null;
    target.controlNumber = null;
    target.controlName = null;
    target.controlTitle = null;
    target.controlDescription = null;
    target.controlCnibStatus = null;
    target.control909Status = null;
    target.control900Status = null;
    target.chargeControlStatus = null;
    target.controlCnibTitle = null;
    target.control909Title = null;
    target.control900Title = null;
    target.chargeControlTitle = null;
    target.controlCnibButton = null;
    target.control909Button = null;
    target.control900Button = null;
    target.chargeControlButton = null;
    target.controlCnibDivider = null;
    target.control909Divider = null;
    target.control900Divider = null;
  }
}
