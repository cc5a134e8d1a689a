/*
 * Fills BillsViewController's tab layout, pager and root layout fields by looking them up by id in
 * a source view, and sets them back to null on unbind.
 */
package lv.lmt.manslmt.activities.bills.controllers;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import lv.lmt.manslmt.R;

public class BillsViewController_ViewBinding implements Unbinder {
  public BillsViewController target;

  public BillsViewController_ViewBinding(BillsViewController target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or has the wrong type, naming the field
    // in the message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.home_receipts_tabs, "field 'tabLayout'", TabLayout.class);
    target.tabPager = Utils.findRequiredViewAsType(source, R.id.home_receipts_pager, "field 'tabPager'", ViewPager.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.receipt_root, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BillsViewController target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tabPager = null;
    target.rootView = null;
  }
}
