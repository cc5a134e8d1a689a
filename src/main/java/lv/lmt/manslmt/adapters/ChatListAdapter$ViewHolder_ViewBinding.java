/*
 * Binds the seven views of a chat row (refresh button, date, client and server holders with their
 * message texts, and the server image) onto ChatListAdapter.ViewHolder, and clears them in unbind.
 */
package lv.lmt.manslmt.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class ChatListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ChatListAdapter.ViewHolder target;

    public ChatListAdapter$ViewHolder_ViewBinding(ChatListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the found view is not of the
        // given class, and the message names the field.
        target.chatRefresh = Utils.findRequiredViewAsType(source, R.id.chat_refresh_button, "field 'chatRefresh'", TextView.class);
        target.chatDate = Utils.findRequiredViewAsType(source, R.id.chat_date, "field 'chatDate'", TextView.class);
        // Both the client and server holders are looked up for every row; the adapter shows one
        // and hides the other.
        target.chatClientItem = Utils.findRequiredViewAsType(source, R.id.chat_client_holder, "field 'chatClientItem'", RelativeLayout.class);
        target.chatClientMessage = Utils.findRequiredViewAsType(source, R.id.chat_client_message, "field 'chatClientMessage'", TextView.class);
        target.chatServerItem = Utils.findRequiredViewAsType(source, R.id.chat_server_holder, "field 'chatServerItem'", RelativeLayout.class);
        target.chatServerImage = Utils.findRequiredViewAsType(source, R.id.chat_server_image, "field 'chatServerImage'", ImageView.class);
        target.chatServerMessage = Utils.findRequiredViewAsType(source, R.id.chat_server_message, "field 'chatServerMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first turns any later unbind call into an IllegalStateException.
        this.target = null;

        target.chatRefresh = null;
        target.chatDate = null;
        target.chatClientItem = null;
        target.chatClientMessage = null;
        target.chatServerItem = null;
        target.chatServerImage = null;
        target.chatServerMessage = null;
    }
}
