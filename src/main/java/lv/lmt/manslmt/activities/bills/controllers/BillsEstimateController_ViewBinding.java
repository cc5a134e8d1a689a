/*
 * Binds the sixteen view fields of BillsEstimateController to views found in source by id and
 * clears them again. Each findRequiredViewAsType call looks up a required view and casts it to the
 * field's type, and the quoted field name is used in failure messages. The constructor and unbind
 * cover the same sixteen fields, so a field added to the controller's bindings needs a line in
 * both places.
 */
package lv.lmt.manslmt.activities.bills.controllers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class BillsEstimateController_ViewBinding implements Unbinder {
  /**
   * Holds the bound controller until unbind clears it; a null value marks the binding as released.
   */
  public BillsEstimateController controller;

  public BillsEstimateController_ViewBinding(BillsEstimateController controller, View source) {
    this.controller = controller;

    // Each line writes a distinct field from a distinct id, so the order of lookups has no effect
    // on the result.
    controller.subscriberHolder = Utils.findRequiredViewAsType(source, R.id.receipt_estimate_subscriber_holder, "field 'subscriberHolder'", RelativeLayout.class);
    controller.subscriberItemHolder = Utils.findRequiredViewAsType(source, R.id.receipt_estimate_subscriber_item_holder, "field 'subscriberItemHolder'", LinearLayout.class);
    controller.errorBar = Utils.findRequiredViewAsType(source, R.id.bills_estimate_error_bar, "field 'errorBar'", LinearLayout.class);
    controller.estimateInfo = Utils.findRequiredViewAsType(source, R.id.receipt_estimate_month_due_title, "field 'estimateInfo'", TextView.class);
    controller.estimateEuro = Utils.findRequiredViewAsType(source, R.id.receipt_estimate_amount_euro, "field 'estimateEuro'", TextView.class);
    controller.estimateCents = Utils.findRequiredViewAsType(source, R.id.receipt_estimate_amount_cents, "field 'estimateCents'", TextView.class);
    controller.estimateTitle = Utils.findRequiredViewAsType(source, R.id.bills_estimate_title, "field 'estimateTitle'", TextView.class);
    controller.estimateMonth = Utils.findRequiredViewAsType(source, R.id.receipt_estimate_month_title, "field 'estimateMonth'", TextView.class);
    controller.tabRight = Utils.findRequiredViewAsType(source, R.id.bills_estimate_tab_right, "field 'tabRight'", LinearLayout.class);
    controller.tabLeft = Utils.findRequiredViewAsType(source, R.id.bills_estimate_tab_left, "field 'tabLeft'", LinearLayout.class);
    controller.tabRightText = Utils.findRequiredViewAsType(source, R.id.bills_estimate_tab_right_text, "field 'tabRightText'", TextView.class);
    controller.tabLeftText = Utils.findRequiredViewAsType(source, R.id.bills_estimate_tab_left_text, "field 'tabLeftText'", TextView.class);
    controller.estimateTabs = Utils.findRequiredViewAsType(source, R.id.bills_estimate_tabs, "field 'estimateTabs'", LinearLayout.class);
    controller.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshView'", RelativeLayout.class);
    controller.refreshLayout = Utils.findRequiredViewAsType(source, R.id.bills_estimate_content, "field 'refreshLayout'", SwipeRefreshLayout.class);
    controller.estimateSum = Utils.findRequiredViewAsType(source, R.id.receipt_estimate_amount_holder, "field 'estimateSum'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BillsEstimateController target = controller;
    // A second unbind finds controller already null and throws IllegalStateException, so unbind
    // may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    controller = null;

    // After this point, any controller method that touches these views, such as showCurrentTab or
    // showSubscribers, would throw NullPointerException on the nulled field.
    target.subscriberHolder = null;
    target.subscriberItemHolder = null;
    target.errorBar = null;
    target.estimateInfo = null;
    target.estimateEuro = null;
    target.estimateCents = null;
    target.estimateTitle = null;
    target.estimateMonth = null;
    target.tabRight = null;
    target.tabLeft = null;
    target.tabRightText = null;
    target.tabLeftText = null;
    target.estimateTabs = null;
    target.refreshView = null;
    target.refreshLayout = null;
    target.estimateSum = null;
  }
}
