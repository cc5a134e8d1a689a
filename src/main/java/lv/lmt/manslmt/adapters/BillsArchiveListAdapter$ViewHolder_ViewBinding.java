/*
 * Wires the eight views of a bills archive row into BillsArchiveListAdapter.ViewHolder fields
 * through ButterKnife lookups by id, and clears those fields again in unbind. The holder's
 * ButterKnife.bind call creates this binding, and the holder's fields stay null until then.
 */
package lv.lmt.manslmt.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class BillsArchiveListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public BillsArchiveListAdapter.ViewHolder target;

    public BillsArchiveListAdapter$ViewHolder_ViewBinding(BillsArchiveListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Item, date, number, amount and status are typed lookups that throw when the id is
        // missing or the class does not match.
        target.archiveItem = Utils.findRequiredViewAsType(source, R.id.receipt_archive_item, "field 'archiveItem'", LinearLayout.class);
        target.archiveDate = Utils.findRequiredViewAsType(source, R.id.receipt_archive_date, "field 'archiveDate'", TextView.class);
        target.archiveNumber = Utils.findRequiredViewAsType(source, R.id.receipt_archive_number, "field 'archiveNumber'", TextView.class);
        target.archiveAmount = Utils.findRequiredViewAsType(source, R.id.receipt_archive_amount, "field 'archiveAmount'", TextView.class);
        target.archiveStatus = Utils.findRequiredViewAsType(source, R.id.receipt_archive_status, "field 'archiveStatus'", TextView.class);
        // The divider and margin only need to be some View.
        target.archiveDivider = Utils.findRequiredView(source, R.id.receipt_archive_divider, "field 'archiveDivider'");
        // The shadow and margin ids use the bill_ prefix while the others use receipt_; all of
        // them must exist in the row layout.
        target.archiveShadow = Utils.findRequiredViewAsType(source, R.id.bill_archive_item_shadow, "field 'archiveShadow'", RelativeLayout.class);
        target.archiveMargin = Utils.findRequiredView(source, R.id.bill_archive_item_margin, "field 'archiveMargin'");
    }

    @Override
    public void unbind() {
        BillsArchiveListAdapter.ViewHolder target = this.target;
        // After the first unbind target is null, so a second call throws rather than clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.archiveItem = null;
        target.archiveDate = null;
        target.archiveNumber = null;
        target.archiveAmount = null;
        target.archiveStatus = null;
        target.archiveDivider = null;
        target.archiveShadow = null;
        target.archiveMargin = null;
    }
}
