/*
 * ButterKnife binding that fills the five view fields of BillsBankActivity from its decor view or
 * a given root, and nulls them again on unbind.
 */
package lv.lmt.manslmt.activities.bills;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class BillsBankActivity_ViewBinding implements Unbinder {
  public BillsBankActivity target;

  public BillsBankActivity_ViewBinding(BillsBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillsBankActivity_ViewBinding(BillsBankActivity target, View source) {
    // The target is stored first so unbind can later find it.
    this.target = target;

    // Each lookup fails if the id is absent from the layout or the view has another type, so all
    // five must exist in the inflated layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.login_web_view_toolbar, "field 'toolbar'", Toolbar.class);
    target.webViewHolder = Utils.findRequiredViewAsType(source, R.id.login_web_view_holder, "field 'webViewHolder'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.login_web_view, "field 'webView'", WebView.class);
    target.webViewLoader = Utils.findRequiredViewAsType(source, R.id.login_web_view_spinner, "field 'webViewLoader'", LinearLayout.class);
    target.errorBar = Utils.findRequiredViewAsType(source, R.id.web_error_bar, "field 'errorBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BillsBankActivity target = this.target;
    // Unbinding twice throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webViewHolder = null;
    target.webView = null;
    target.webViewLoader = null;
    target.errorBar = null;
  }
}
