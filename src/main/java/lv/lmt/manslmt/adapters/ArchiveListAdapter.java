/*
 * Shows a list of ServiceHistoryModel entries as RecyclerView rows, one per list element. Each row
 * is inflated from row_archive_item and wrapped in a ViewHolder whose view fields ButterKnife
 * fills. It is then filled from the model at its position. The constructor keeps the given list
 * reference rather than a copy, so later changes to that list appear only after the RecyclerView
 * is notified.
 */
package lv.lmt.manslmt.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import lv.lmt.manslmt.R;
import lv.lmt.manslmt.networking.services.models.archive.ServiceHistoryModel;

public class ArchiveListAdapter extends RecyclerView.Adapter<ArchiveListAdapter.ViewHolder> {

    public final List<ServiceHistoryModel> items;

    public ArchiveListAdapter(List<ServiceHistoryModel> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing false leaves attaching to the RecyclerView, which adds the row itself.
        View view = inflater.inflate(R.layout.row_archive_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ServiceHistoryModel item = items.get(position);
        // A null element keeps whatever title, text, date and bullet the recycled holder last
        // showed; only the last-row views below are still updated.
        if (item != null) {
            holder.archiveTitle.setText(item.getTitle());
            holder.archiveInfo.setText(item.getDescription());
            holder.archiveDate.setText(item.getDate());
            // An item that is on gets the orange bullet, any other item the gray one.
            holder.archiveRing.setImageResource(item.isOn() ? R.drawable.ic_bullet_orange : R.drawable.ic_bullet_gray);
        }
        // The last row hides its divider but keeps its space (INVISIBLE), and shows the shadow and
        // bottom margin that other rows drop with GONE. For a list of 3 items, only position 2
        // gets this look.
        holder.archiveDivider.setVisibility(position == items.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        holder.archiveShadow.setVisibility(position == items.size() - 1 ? View.VISIBLE : View.GONE);
        holder.archiveMargin.setVisibility(position == items.size() - 1 ? View.VISIBLE : View.GONE);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.archive_title_text) TextView archiveTitle;
        @BindView(R.id.archive_info_text) TextView archiveInfo;
        @BindView(R.id.archive_date_text) TextView archiveDate;
        @BindView(R.id.archive_divider) View archiveDivider;
        @BindView(R.id.archive_item_shadow) RelativeLayout archiveShadow;
        @BindView(R.id.archive_item_margin) View archiveMargin;
        @BindView(R.id.archive_ring) ImageView archiveRing;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
