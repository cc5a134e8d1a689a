/*
 * ButterKnife binding for BillsActivity that looks up the toolbar and title in the activity's
 * decor view, or a given root, and clears them on unbind.
 */
package lv.lmt.manslmt.activities.bills;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class BillsActivity_ViewBinding implements Unbinder {
  public BillsActivity target;

  public BillsActivity_ViewBinding(BillsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillsActivity_ViewBinding(BillsActivity target, View source) {
    this.target = target;

    // Each lookup fails if the view is absent or of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.home_receipts_toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    BillsActivity target = this.target;
    // A second unbind throws; the target is detached before its view fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
  }
}
