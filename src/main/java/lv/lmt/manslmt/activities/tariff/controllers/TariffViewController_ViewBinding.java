/*
 * Binds the controller's view fields to views under a source view, and clears them again. The
 * constructor looks up each of the seventeen ids with findRequiredViewAsType, which requires the
 * view to exist with the given type and names the field in its error. unbind sets the same
 * seventeen fields to null and drops the target, so a second call throws.
 */
package lv.lmt.manslmt.activities.tariff.controllers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class TariffViewController_ViewBinding implements Unbinder
{
   /**
    * Kept until unbind; its being null is how unbind detects that bindings were already cleared.
    */
   public TariffViewController target;

   public TariffViewController_ViewBinding(TariffViewController target, View source)
   {
      this.target = target;

      // The lookups run in this order, so a missing or wrongly typed view stops the constructor
      // and leaves every later field unset.
      target.rootView = Utils.findRequiredViewAsType(source, R.id.tariff_root, "field 'rootView'", RelativeLayout.class);
      target.errorBar = Utils.findRequiredViewAsType(source, R.id.tariff_error_bar, "field 'errorBar'", LinearLayout.class);
      target.tariffOtherHolder = Utils.findRequiredViewAsType(source, R.id.tariff_other_holder, "field 'tariffOtherHolder'", LinearLayout.class);
      target.tariffOtherList = Utils.findRequiredViewAsType(source, R.id.tariff_other_list, "field 'tariffOtherList'", LinearLayout.class);
      target.tariffNumber = Utils.findRequiredViewAsType(source, R.id.tariff_number, "field 'tariffNumber'", TextView.class);
      target.tariffName = Utils.findRequiredViewAsType(source, R.id.tariff_name, "field 'tariffName'", TextView.class);
      target.tariffButton = Utils.findRequiredViewAsType(source, R.id.tariff_current_button, "field 'tariffButton'", RelativeLayout.class);
      target.tariffTitle = Utils.findRequiredViewAsType(source, R.id.tariff_current_info_title, "field 'tariffTitle'", TextView.class);
      target.tariffPlaning = Utils.findRequiredViewAsType(source, R.id.tariff_pending_holder, "field 'tariffPlaning'", RelativeLayout.class);
      target.tariffPendingDate = Utils.findRequiredViewAsType(source, R.id.tariff_pending_date, "field 'tariffPendingDate'", TextView.class);
      target.tariffPendingName = Utils.findRequiredViewAsType(source, R.id.tariff_pending_name, "field 'tariffPendingName'", TextView.class);
      target.tariffSumHolder = Utils.findRequiredViewAsType(source, R.id.tariff_current_amount_holder, "field 'tariffSumHolder'", RelativeLayout.class);
      target.tariffEuro = Utils.findRequiredViewAsType(source, R.id.tariff_current_amount_euro, "field 'tariffEuro'", TextView.class);
      target.tariffCents = Utils.findRequiredViewAsType(source, R.id.tariff_current_amount_cents, "field 'tariffCents'", TextView.class);
      target.tariffPlaningSumHolder = Utils.findRequiredViewAsType(source, R.id.tariff_pending_sum_holder, "field 'tariffPlaningSumHolder'", RelativeLayout.class);
      target.tariffPlaningEuro = Utils.findRequiredViewAsType(source, R.id.tariff_pending_euro, "field 'tariffPlaningEuro'", TextView.class);
      target.tariffPlaningCents = Utils.findRequiredViewAsType(source, R.id.tariff_pending_cents, "field 'tariffPlaningCents'", TextView.class);
   }

   @Override
   public void unbind()
   {
      TariffViewController target = this.target;
      // A second unbind finds no target and throws rather than clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The target is cleared before its fields, so this binding stops referring to the controller
      // even while the fields are being nulled.
      this.target = null;

      // Only the fields bound in the constructor are reset; the row views that bindService
      // inflated are not fields, so they are not touched here, and any controller method that
      // writes to these fields needs a new binding first.
      target.rootView = null;
      target.errorBar = null;
      target.tariffOtherHolder = null;
      target.tariffOtherList = null;
      target.tariffNumber = null;
      target.tariffName = null;
      target.tariffButton = null;
      target.tariffTitle = null;
      target.tariffPlaning = null;
      target.tariffPendingDate = null;
      target.tariffPendingName = null;
      target.tariffSumHolder = null;
      target.tariffEuro = null;
      target.tariffCents = null;
      target.tariffPlaningSumHolder = null;
      target.tariffPlaningEuro = null;
      target.tariffPlaningCents = null;
   }
}
