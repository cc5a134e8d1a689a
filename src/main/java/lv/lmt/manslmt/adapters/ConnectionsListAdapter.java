/*
 * Renders ServiceSubscriberDataModel entries as connection rows in a RecyclerView, using the
 * caller's list as is. The constructor first has the app component inject the Context, which
 * bindItem needs for the fallback name. Each bind writes the row texts and icons and stores the
 * tapped-number data in the holder. The holder's click handler therefore reports whatever row it
 * currently shows.
 */
package lv.lmt.manslmt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.networking.services.models.subscribers.ServiceSubscriberDataModel;
import lv.lmt.manslmt.utils.DevLog;

import app.core.ConnectionClickEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * Lists subscriber connections. A tap on a row posts a ConnectionClickEvent with the number and
 * name stored at bind time.
 */
public class ConnectionsListAdapter extends RecyclerView.Adapter {

    public final List items;

    @Inject
    Context context;

    public ConnectionsListAdapter(List items) {
        // Injection must run before any bind, since an empty name reads a string through context.
        App.getAppComponent().visitConnectionsListAdapter(this);
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_connection_item, parent, false);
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
        ServiceSubscriberDataModel item = (ServiceSubscriberDataModel) this.items.get(position);
        if (item != null) {
            // An empty name falls back to the localized placeholder, so getName must return a
            // non-null string.
            String connectionName = (item.getName().length() > 0) ? item.getName() : context.getResources().getString(R.string.TXT_name_not_set);
            holder.connectionName.setText(connectionName);
            holder.connectionNumber.setText(item.getMsisdn());
            holder.connectionInfo.setText(item.getSpnName());
            // Only the main subscriber gets the right-side icon. Passing 0 clears an icon left
            // over from a recycled row.
            holder.connectionNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.isMainSubscriber() ? R.drawable.ic_main_user : 0, 0);
            holder.connectionIcon.setVisibility(item.isActive() ? View.VISIBLE : View.GONE);
            // Inactive rows store null number and name, so a tap on them posts an event carrying
            // nulls.
            holder.setNumber(item.isActive() ? item.getMsisdn() : null);
            holder.setName(item.isActive() ? item.getName() : null);
            // The divider is hidden only under the last row. With three items, only position 2
            // gets INVISIBLE.
            holder.connectionDivider.setVisibility(position == this.items.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        }

    }

    /**
     * Holds the row views plus the number and name a tap reports; both stay null until the first
     * bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.connection_item)
        LinearLayout connectionItem;

        @BindView(R.id.connection_item_name)
        TextView connectionName;

        @BindView(R.id.connection_item_number)
        TextView connectionNumber;

        @BindView(R.id.connection_item_info)
        TextView connectionInfo;

        @BindView(R.id.connection_divider)
        View connectionDivider;

        @BindView(R.id.connection_icon)
        ImageView connectionIcon;

        public String number;
        public String name;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The whole row container is the click target, not the individual text views.
            connectionItem.setOnClickListener(this);
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        @Override
        public void onClick(View v) {
            DevLog.d("Connected number item clicked: ", number);
            EventBus.getDefault().post(new ConnectionClickEvent(number, name));
        }
    }

}
