/*
 * Binds the views of one archive list row to the fields of an ArchiveListAdapter.ViewHolder, and
 * later clears them. The constructor looks up each view by id inside the row's root view and
 * stores it in the holder. unbind then nulls every one of those fields and drops the holder
 * reference, so a second unbind call fails.
 */
package lv.lmt.manslmt.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class ArchiveListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ArchiveListAdapter.ViewHolder target;

    public ArchiveListAdapter$ViewHolder_ViewBinding(ArchiveListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each typed lookup throws if the id is absent from source or the view is not of the given
        // class, and the quoted text names the field in that error.
        target.archiveTitle = Utils.findRequiredViewAsType(source, R.id.archive_title_text, "field 'archiveTitle'", TextView.class);
        target.archiveInfo = Utils.findRequiredViewAsType(source, R.id.archive_info_text, "field 'archiveInfo'", TextView.class);
        target.archiveDate = Utils.findRequiredViewAsType(source, R.id.archive_date_text, "field 'archiveDate'", TextView.class);
        // The divider and margin are stored as plain View, so only their presence is checked, not
        // their class.
        target.archiveDivider = Utils.findRequiredView(source, R.id.archive_divider, "field 'archiveDivider'");
        target.archiveShadow = Utils.findRequiredViewAsType(source, R.id.archive_item_shadow, "field 'archiveShadow'", RelativeLayout.class);
        target.archiveMargin = Utils.findRequiredView(source, R.id.archive_item_margin, "field 'archiveMargin'");
        target.archiveRing = Utils.findRequiredViewAsType(source, R.id.archive_ring, "field 'archiveRing'", ImageView.class);
    }

    @Override
    public void unbind() {
        ArchiveListAdapter.ViewHolder target = this.target;
        // target doubles as a bound flag: null means unbind already ran, so calling it again
        // throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.archiveTitle = null;
        target.archiveInfo = null;
        target.archiveDate = null;
        target.archiveDivider = null;
        target.archiveShadow = null;
        target.archiveMargin = null;
        target.archiveRing = null;
    }
}
