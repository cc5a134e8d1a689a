/*
 * Finds each @BindView field of ChatActivity by its id and stores the view on the activity, then
 * clears those fields again on unbind. The one-argument constructor searches the window's decor
 * view, so the content view must be set before it runs. Each lookup throws when the id is missing
 * or the view has another type, and the quoted field name identifies the failing binding in that
 * error.
 */
package lv.lmt.manslmt.activities.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class ChatActivity_ViewBinding implements Unbinder {

    public ChatActivity target;

    public ChatActivity_ViewBinding(ChatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChatActivity_ViewBinding(ChatActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.chat_toolbar, "field 'toolbar'", Toolbar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.chat_root, "field 'rootView'", RelativeLayout.class);
        target.chatContent = Utils.findRequiredViewAsType(source, R.id.chat_content, "field 'chatContent'", RelativeLayout.class);
        target.chatSpinner = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'chatSpinner'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.chat_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.chatList = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'chatList'", RecyclerView.class);
        target.chatInput = Utils.findRequiredViewAsType(source, R.id.chat_input, "field 'chatInput'", EditText.class);
        target.chatSend = Utils.findRequiredViewAsType(source, R.id.chat_send_button, "field 'chatSend'", RelativeLayout.class);
        target.errorBar = Utils.findRequiredViewAsType(source, R.id.chat_error_bar, "field 'errorBar'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ChatActivity target = this.target;
        // A second unbind finds target already null and throws, so the bindings can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, every bound view field on the activity is null.
        target.toolbar = null;
        target.title = null;
        target.rootView = null;
        target.chatContent = null;
        target.chatSpinner = null;
        target.refreshLayout = null;
        target.chatList = null;
        target.chatInput = null;
        target.chatSend = null;
        target.errorBar = null;
    }

}
