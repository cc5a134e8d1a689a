/*
 * ButterKnife view binding for PaymentActivity. The constructor looks up eleven views by id in a
 * source view and stores each in the activity's matching field, and unbind clears those fields
 * again. Lookups check both resource id and expected class, so a layout missing one of these ids,
 * or using another widget class, makes construction fail.
 */
package lv.lmt.manslmt.activities.bills;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  public PaymentActivity target;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run;
   * onCreate calls ButterKnife.bind after it.
   */
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when an id is absent or the view has
    // the wrong class. After a successful bind, none of these fields is null.
    target.paymentHolder = Utils.findRequiredViewAsType(source, R.id.payment_holder, "field 'paymentHolder'", RelativeLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.payment_root_view, "field 'rootView'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.payment_toolbar, "field 'toolbar'", Toolbar.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'titleText'", TextView.class);
    target.toolbarCancel = Utils.findRequiredViewAsType(source, R.id.toolbar_cancel, "field 'toolbarCancel'", RelativeLayout.class);
    target.errorBar = Utils.findRequiredViewAsType(source, R.id.payment_error_bar, "field 'errorBar'", LinearLayout.class);
    target.paymentSpinner = Utils.findRequiredViewAsType(source, R.id.payment_spinner, "field 'paymentSpinner'", LinearLayout.class);
    target.paymentBankHolder = Utils.findRequiredViewAsType(source, R.id.payment_bank_holder, "field 'paymentBankHolder'", LinearLayout.class);
    target.paymentSum = Utils.findRequiredViewAsType(source, R.id.payment_sum, "field 'paymentSum'", EditText.class);
    target.paymentNumber = Utils.findRequiredViewAsType(source, R.id.payment_number, "field 'paymentNumber'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.payment_content, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    // The target is read and cleared before the fields are nulled, so a second unbind hits this
    // check and throws instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so activity code must not
    // touch them after unbind.
    target.paymentHolder = null;
    target.rootView = null;
    target.toolbar = null;
    target.titleText = null;
    target.toolbarCancel = null;
    target.errorBar = null;
    target.paymentSpinner = null;
    target.paymentBankHolder = null;
    target.paymentSum = null;
    target.paymentNumber = null;
    target.refreshLayout = null;
  }
}
