/*
 * Shows BillsArchiveModel entries as bill rows with a date, number, status and euro amount, and
 * reports taps through the EventBus. The injected Context supplies the colors and the formatted
 * amount string, so the app component must inject it in the constructor before any row is bound.
 * Each holder remembers the adapter position it was last bound to. When its row is tapped, it
 * posts that position in an ItemClickEvent.
 */
package lv.lmt.manslmt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import app.core.ItemClickEvent;
import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.networking.bills.models.BillsArchiveModel;
import lv.lmt.manslmt.utils.DevLog;

public class BillsArchiveListAdapter extends RecyclerView.Adapter<BillsArchiveListAdapter.ViewHolder> {

    @Inject
    Context context;

    public final List<BillsArchiveModel> bills;

    public BillsArchiveListAdapter(List<BillsArchiveModel> bills) {
        // This fills the context field; onBindViewHolder calls context.getColor and
        // context.getResources, so it needs the field set.
        App.getAppComponent().visitBillsArchiveListAdapter(this);
        this.bills = bills;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.row_bills_archive_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        BillsArchiveModel item = bills.get(position);
        // A null element leaves the recycled holder as it was, including its stored position and
        // last-row views.
        if (item != null) {
            // This stores the index the click handler will post. It is refreshed on every bind
            // because holders are reused for other positions.
            holder.setPosition(position);
            holder.archiveDate.setText(item.getBillDate());
            holder.archiveNumber.setText(item.getBillNumber());
            holder.archiveStatus.setText(item.getBillStatus());
            // Alert statuses are drawn in red and all others in green.
            holder.archiveStatus.setTextColor(context.getColor(item.isStatusAlert() ? R.color.lmt_red : R.color.lmt_green));
            // The bill sum is the argument of the TXT_euro_sum format string.
            holder.archiveAmount.setText(context.getResources().getString(R.string.TXT_euro_sum, item.getBillSum()));
            // On the last row the divider is INVISIBLE and keeps its space, and the shadow and
            // margin show. Other rows show the divider and drop both with GONE. With 4 bills this
            // look applies to position 3 only.
            holder.archiveDivider.setVisibility(position == bills.size() - 1 ? View.INVISIBLE : View.VISIBLE);
            holder.archiveShadow.setVisibility(position == bills.size() - 1 ? View.VISIBLE : View.GONE);
            holder.archiveMargin.setVisibility(position == bills.size() - 1 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return bills.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * This is the index into bills as of the last bind; it does not change if items move
         * without a rebind.
         */
        public int position;

        @BindView(R.id.receipt_archive_date) TextView archiveDate;
        @BindView(R.id.receipt_archive_number) TextView archiveNumber;
        @BindView(R.id.receipt_archive_amount) TextView archiveAmount;
        @BindView(R.id.receipt_archive_status) TextView archiveStatus;
        @BindView(R.id.receipt_archive_divider) View archiveDivider;
        @BindView(R.id.bill_archive_item_shadow) RelativeLayout archiveShadow;
        @BindView(R.id.bill_archive_item_margin) View archiveMargin;
        @BindView(R.id.receipt_archive_item) LinearLayout archiveItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            archiveItem.setOnClickListener(this);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // The posted ItemClickEvent carries this stored index, not a freshly queried adapter
            // position.
            DevLog.d("Archive item clicked: ", position);
            EventBus.getDefault().post(new ItemClickEvent(position));
        }
    }

}
