/*
 * Renders DeviceModel entries as device rows showing name, contract type, a monthly price split
 * into euro and cent parts, and an image loaded with Picasso. It needs no injection and keeps the
 * given list directly. Each holder records the position it was last bound at and posts that
 * position on tap. Listeners must look the device up in the same list and order.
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

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

import lv.lmt.manslmt.R;
import lv.lmt.manslmt.networking.devices.models.DeviceModel;
import lv.lmt.manslmt.utils.DevLog;

import app.core.DeviceClickedEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * Lists devices. A tap posts a DeviceClickedEvent with the position the row was last bound at.
 */
public class DeviceListAdapter extends RecyclerView.Adapter {

    public final List items;

    public DeviceListAdapter(List items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_device_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public void bindItem(ViewHolder holder, int position) {
        DeviceModel item = (DeviceModel) this.items.get(position);
        if (item != null) {
            holder.deviceTitle.setText(item.getDeviceName());
            holder.deviceDescription.setText(item.getContractType());
            // Updated on every bind, so a recycled holder reports its current row rather than an
            // earlier one.
            holder.setPosition(position);
            String price = item.getMonthPrice();
            // The price is split at the dot. "12.50" and "12.5" show 12 and 50. "12" shows 12 and 00.
            if (price != null && price.length() > 0) {
                String[] amount = price.split("\\.");
                // A price such as ".5" splits into an empty first part, so the euro text is empty
                // and the cents read 50. "12." splits into just "12", giving 12 and 00.
                String euroAmount = (amount.length > 0 && amount[0] != null) ? amount[0] : "0";
                String centsAmount = (amount.length > 1 && amount[1] != null) ? amount[1] : "00";
                // Only one-digit parts are padded. Longer parts such as "12.505" show their cents
                // unchanged as 505.
                if (centsAmount.length() == 1) {
                    centsAmount += "0";
                }
                holder.deviceEuro.setText(euroAmount);
                holder.deviceCents.setText(centsAmount);
            } else {
                holder.deviceEuro.setText("");
                holder.deviceCents.setText("");
            }
            // The placeholder keeps whatever visibility the recycled row had until Picasso calls
            // back. It is then hidden on success and shown on error.
            if (item.getDeviceImage() != null) Picasso.get().load(item.getDeviceImage()).into(holder.deviceImage, new Callback() {
                @Override
                public void onSuccess() {
                    holder.devicePlaceholder.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {
                    holder.devicePlaceholder.setVisibility(View.VISIBLE);
                }
            });
            else {
                // Cancelling first keeps a late result from the row's previous item from landing
                // after the image is cleared.
                Picasso.get().cancelRequest(holder.deviceImage);
                holder.deviceImage.setImageDrawable(null);
                holder.devicePlaceholder.setVisibility(View.VISIBLE);
            }
        }
        // This runs even when the item is null, so only the first row lacks the top spacer.
        holder.deviceTopMargin.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.device_item)
        RelativeLayout deviceItem;

        @BindView(R.id.device_top_margin)
        View deviceTopMargin;

        @BindView(R.id.device_image_placeholder)
        ImageView devicePlaceholder;

        @BindView(R.id.device_image)
        ImageView deviceImage;

        @BindView(R.id.device_item_title)
        TextView deviceTitle;

        @BindView(R.id.device_item_subtitle)
        TextView deviceDescription;

        @BindView(R.id.device_item_amount_euro)
        TextView deviceEuro;

        @BindView(R.id.device_item_amount_cents)
        TextView deviceCents;

        /**
         * -1 until the first bind, so a tap on an unbound holder would post -1.
         */
        public int position;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            position = -1;
            deviceItem.setOnClickListener(this);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            DevLog.d("Device clicked: ", position);
            EventBus.getDefault().post(new DeviceClickedEvent(position));
        }
    }
}
