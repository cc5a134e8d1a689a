/*
 * Looks up each view the receipt controller needs in the given root view, assigns it to the
 * matching field, and clears those fields again on unbind. ButterKnife.bind(target, rootView) in
 * the controller ends up in this constructor. Each lookup throws, naming the field, if the id is
 * absent or the view has another type. unbind can succeed only once, because it drops the target
 * reference before clearing.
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

public class BillsReceiptController_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the binding as released.
   */
  public BillsReceiptController target;

  public BillsReceiptController_ViewBinding(BillsReceiptController target, View source) {
    this.target = target;

    // Each of the controller's fifteen bound fields gets exactly one lookup here, by the same id
    // its annotation names, so a layout change must keep every id present with the declared view
    // type.
    target.billDueDate = Utils.findRequiredViewAsType(source, R.id.receipt_month_due_title, "field 'billDueDate'", TextView.class);
    target.billCents = Utils.findRequiredViewAsType(source, R.id.receipt_amount_cents, "field 'billCents'", TextView.class);
    target.billEuro = Utils.findRequiredViewAsType(source, R.id.receipt_amount_euro, "field 'billEuro'", TextView.class);
    target.billTitle = Utils.findRequiredViewAsType(source, R.id.receipt_amount_title, "field 'billTitle'", TextView.class);
    target.billMonth = Utils.findRequiredViewAsType(source, R.id.receipt_month_title, "field 'billMonth'", TextView.class);
    target.billReceiptNr = Utils.findRequiredViewAsType(source, R.id.receipt_number, "field 'billReceiptNr'", TextView.class);
    target.billPayText = Utils.findRequiredViewAsType(source, R.id.bill_pay_button_text, "field 'billPayText'", TextView.class);
    target.billSumHolder = Utils.findRequiredViewAsType(source, R.id.receipt_amount_holder, "field 'billSumHolder'", RelativeLayout.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshView'", RelativeLayout.class);
    target.errorBar = Utils.findRequiredViewAsType(source, R.id.bills_receipt_error_bar, "field 'errorBar'", LinearLayout.class);
    target.billInfoHolder = Utils.findRequiredViewAsType(source, R.id.receipt_bill_info_holder, "field 'billInfoHolder'", LinearLayout.class);
    target.billContent = Utils.findRequiredViewAsType(source, R.id.bills_receipt_content, "field 'billContent'", SwipeRefreshLayout.class);
    target.payButton = Utils.findRequiredViewAsType(source, R.id.receipt_bill_pay_button, "field 'payButton'", RelativeLayout.class);
    target.infoButton = Utils.findRequiredViewAsType(source, R.id.receipt_bill_info_button, "field 'infoButton'", RelativeLayout.class);
    target.showBillButton = Utils.findRequiredViewAsType(source, R.id.receipt_show_bill_button, "field 'showBillButton'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BillsReceiptController target = this.target;
    // A second unbind reaches this check and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the controller's view fields are null, so its view-touching methods such as
    // showBill or maybeRefresh would throw NullPointerException; only setInfoHolderVisible checks
    // for null.
    target.billDueDate = null;
    target.billCents = null;
    target.billEuro = null;
    target.billTitle = null;
    target.billMonth = null;
    target.billReceiptNr = null;
    target.billPayText = null;
    target.billSumHolder = null;
    target.refreshView = null;
    target.errorBar = null;
    target.billInfoHolder = null;
    target.billContent = null;
    target.payButton = null;
    target.infoButton = null;
    target.showBillButton = null;
  }
}
