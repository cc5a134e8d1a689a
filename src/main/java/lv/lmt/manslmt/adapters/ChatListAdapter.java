/*
 * Displays a chat as a list of ContactsMessageModel rows. Each row shows either a server answer or
 * a client message, using the same row layout. Binding picks which of the two holders is visible
 * according to isAnswer, then puts the message and its date into the row. Only the last row shows
 * a refresh button, and tapping it posts a ChatRefreshEvent on the default EventBus.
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
import lv.lmt.manslmt.networking.contacts.models.ContactsMessageModel;

import app.core.ChatRefreshEvent;
import org.greenrobot.eventbus.EventBus;

public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.ViewHolder> {

    public final List<ContactsMessageModel> messages;

    public ChatListAdapter(List<ContactsMessageModel> messages) {
        this.messages = messages;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.row_chat_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ContactsMessageModel item = messages.get(position);
        // A null element leaves the recycled row untouched, including the refresh button's
        // visibility.
        if (item != null) {
            // This compares against getItemCount, so with 5 messages only position 4 shows the
            // refresh button and the others hide it with GONE.
            holder.chatRefresh.setVisibility(position == getItemCount()-1 ? View.VISIBLE : View.GONE);
            // Both branches set both holders' visibility, so a recycled row never shows both
            // sides. The date view is shared by the two.
            if (item.isAnswer()) {
                holder.chatServerItem.setVisibility(View.VISIBLE);
                holder.chatClientItem.setVisibility(View.GONE);

                holder.chatServerMessage.setText(item.getMessage());
                holder.chatDate.setText(item.getMessageDate());
            } else {
                holder.chatServerItem.setVisibility(View.GONE);
                holder.chatClientItem.setVisibility(View.VISIBLE);

                holder.chatClientMessage.setText(item.getMessage());
                holder.chatDate.setText(item.getMessageDate());
            }

        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.chat_refresh_button) TextView chatRefresh;
        @BindView(R.id.chat_date) TextView chatDate;
        @BindView(R.id.chat_client_holder) RelativeLayout chatClientItem;
        @BindView(R.id.chat_client_message) TextView chatClientMessage;
        @BindView(R.id.chat_server_holder) RelativeLayout chatServerItem;
        @BindView(R.id.chat_server_image) ImageView chatServerImage;
        @BindView(R.id.chat_server_message) TextView chatServerMessage;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Only the refresh button gets a listener; taps elsewhere in the row are not handled
            // here.
            chatRefresh.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The event carries no position or message, only the fact that refresh was tapped.
            EventBus.getDefault().post(new ChatRefreshEvent());
        }
    }

}
