/*
 * Binds the four layout views of BillsArchiveController onto its fields by id and clears them
 * again. The constructor looks up each required view in source and casts it to the field's type,
 * naming the field for failure messages. unbind nulls the same four fields and may run only once,
 * because a second call finds controller null and throws IllegalStateException.
 */
package lv.lmt.manslmt.activities.bills.controllers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class BillsArchiveController_ViewBinding implements Unbinder {
  public BillsArchiveController controller;

  public BillsArchiveController_ViewBinding(BillsArchiveController controller, View source) {
    this.controller = controller;

    controller.archiveContent = Utils.findRequiredViewAsType(source, R.id.bills_archive_content, "field 'archiveContent'", SwipeRefreshLayout.class);
    controller.archiveList = Utils.findRequiredViewAsType(source, R.id.receipt_archive_list, "field 'archiveList'", RecyclerView.class);
    controller.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshView'", RelativeLayout.class);
    controller.errorBar = Utils.findRequiredViewAsType(source, R.id.bills_archive_error_bar, "field 'errorBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BillsArchiveController target = controller;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    controller = null;

    target.archiveContent = null;
    target.archiveList = null;
    target.refreshView = null;
    target.errorBar = null;
  }
}
