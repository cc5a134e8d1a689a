/*
 * Shows the chat screen. Cached messages appear in a reversed list, and fresh ones are requested
 * through messageRepository; results come back as ChatEvent and ChatRefreshEvent objects delivered
 * to the @Subscribe methods. Sending trims the input, hides the keyboard and hands the text to
 * messageRepository after a 300 ms delay. Swipe refresh passes the newest cached cursor, while a
 * refresh event passes the oldest one. The callActive and refreshInProgress flags drop repeated
 * call clicks and refresh events, and both are cleared on resume and on leaving; errors go to the
 * error bar and to a retry spinner.
 */
package lv.lmt.manslmt.activities.chat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.activities.home.HomeActivity;
import lv.lmt.manslmt.adapters.ChatListAdapter;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.handlers.RefreshHandler;
import lv.lmt.manslmt.networking.contacts.models.ContactsChatModel;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.ResultStatus;
import lv.lmt.manslmt.utils.DevLog;
import lv.lmt.manslmt.utils.IntentLauncher;

import app.core.AnalyticsTracker;
import app.core.AppDataCache;
import androidx.activity.OnBackPressedCallback;
import app.core.BaseActivity;
import app.core.BillsRepository;
import app.core.ChatEvent;
import app.core.ChatRefreshEvent;
import app.core.ConnectionCache;
import app.core.KeyboardHelper;
import app.core.SessionPreferences;
import org.greenrobot.eventbus.Subscribe;

public class ChatActivity extends BaseActivity {

    @Inject
    IntentLauncher intentLauncher;
    @Inject
    ErrorBarHandler errorBarHandler;
    @Inject
    RefreshHandler refreshHandler;
    @Inject
    AnalyticsTracker analytics;
    @Inject
    ConnectionCache messageRepository;
    @Inject
    AppDataCache chatDataSource;
    @Inject
    BillsRepository uiDispatcher;
    @Inject
    KeyboardHelper keyboardHelper;
    @Inject
    SessionPreferences unreadCounter;

    @BindView(R.id.chat_toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView title;
    @BindView(R.id.chat_root)
    RelativeLayout rootView;
    @BindView(R.id.chat_content)
    RelativeLayout chatContent;
    @BindView(R.id.refresh_layout)
    RelativeLayout chatSpinner;
    @BindView(R.id.chat_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.chat_list)
    RecyclerView chatList;
    @BindView(R.id.chat_input)
    EditText chatInput;
    @BindView(R.id.chat_send_button)
    RelativeLayout chatSend;
    @BindView(R.id.chat_error_bar)
    LinearLayout errorBar;

    /**
     * Stays null until the cached chat first holds messages; refreshMessageList builds it once and
     * afterwards only notifies it.
     */
    public ChatListAdapter chatAdapter;
    // Set once the call screen has been opened; blocks further call clicks until the activity resumes
    public boolean callActive;
    // Set while a refresh is pending; blocks repeated refresh events
    public boolean refreshInProgress;

    /* ---------- Initialization ---------- */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chat);
        // Runs before ButterKnife.bind and the setup calls, because refreshMessageList, analytics
        // and unreadCounter below all read @Inject fields.
        App.getAppComponent().visitChatActivity(this);
        // Needs the layout set two lines above, and must run before setupToolbar and
        // setupListeners, which use the bound views.
        ButterKnife.bind(this);

        this.callActive = false;
        this.refreshInProgress = false;

        setupToolbar();
        setupListeners();

        // Shows whatever chat is already cached before the load below replies; with nothing
        // cached, the list stays unset until a successful ChatEvent calls this again.
        refreshMessageList();
        analytics.logEvent("messages_view_opened");
        unreadCounter.setUnreadCount(0);

        // Always request the latest messages
        loadMessages(null, false);

        // The back key, and the toolbar arrow through onBackPressed, both end in
        // returnToPreviousActivity instead of a plain finish.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPress(ChatActivity.this);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_chat, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item counts as handled even when callActive blocks the dial, so a second tap while
        // the call screen is open does nothing.
        if (item.getItemId() == R.id.menu_call) {
            if (!this.callActive) {
                DevLog.d("Menu call clicked");
                dialSupport();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Passes no follow-up action, unlike onChatEvent, which passes onChatSendResult.
        uiDispatcher.hide(null);
        super.onPause();
    }

    @Override
    public void onResume() {
        // Clearing both flags lets a call or a refresh start again after the call screen returns,
        // or after a pause that left a refresh pending.
        this.callActive = false;
        this.refreshInProgress = false;
        super.onResume();
    }

    /* ---------- Setup Methods ---------- */

    private void setupToolbar() {
        // Raises the toolbar above its sibling views in the layout.
        this.toolbar.bringToFront();
        setSupportActionBar(this.toolbar);

        if (getSupportActionBar() != null) {
            // Only the up arrow is shown; the built-in title is hidden so that the custom title
            // TextView holds the text.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);

            if (this.title != null)
                this.title.setText(R.string.TXT_chat_title);
        }

        // The arrow goes through onBackPressed, so it leaves the screen the same way the back key
        // does.
        this.toolbar.setNavigationOnClickListener(this::onNavigationClicked);
    }

    private void setupListeners() {
        this.refreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.swipe_colors));
        this.refreshLayout.setOnRefreshListener(this::handleRefresh);
        this.chatSend.setOnClickListener(this::onSendClicked);
    }

    /* ---------- Handlers ---------- */

    public static void setCallActive(ChatActivity chatActivity, boolean flag) {
        // Called from dialSupport's IntentCallback: true once the call intent has launched, false
        // after a failure.
        chatActivity.callActive = flag;
    }

    public static void handleBackPress(ChatActivity chatActivity) {
        chatActivity.returnToPreviousActivity();
    }

    private void returnToPreviousActivity() {
        hideErrorBar();
        uiDispatcher.hide(null);

        this.callActive = false;
        this.refreshInProgress = false;

        // Goes to the class named in EXTRA_PREVIOUS_ACTIVITY, or else HomeActivity;
        // REORDER_TO_FRONT brings a running instance of it forward instead of stacking a new one,
        // and finish then removes this screen.
        Intent i = new Intent(this, getPreviousActivityClass());
        i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        i.putExtra("EXTRA_SKIP_PIN", false);
        startActivity(i);
        finish();
        // Called after startActivity and finish so that the closing animation applies to this
        // exit.
        overridePendingTransition(R.anim.anim_activity_close_in, R.anim.anim_activity_close_out);
    }

    public void hideErrorBar() {
        errorBarHandler.hide(this.errorBar);
    }

    public void hideSpinner() {
        refreshHandler.hide(this.chatSpinner);
    }

    /**
     * With an adapter already set, this only calls chatAdapter.notifyDataSetChanged(). Otherwise an adapter is built
     * only when the cached chat has at least one message. A null or empty chat leaves the list
     * unset, and the next call tries again.
     */
    public final void refreshMessageList() {
        if (this.chatAdapter != null) {
            this.chatAdapter.notifyDataSetChanged();
        } else {
            ContactsChatModel chat = this.chatDataSource.getContactsChat();
            if (chat != null && chat.getMessages() != null && chat.getMessages().size() > 0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);

                this.chatContent.setVisibility(View.VISIBLE);

                this.chatAdapter = new ChatListAdapter(chat.getMessages());
                // Reverse layout draws item 0 at the bottom, so messages [a, b, c] read c, b, a
                // from the top down.
                layoutManager.setReverseLayout(true);
                this.chatList.setHasFixedSize(false);
                this.chatList.setLayoutManager(layoutManager);
                this.chatList.setAdapter(this.chatAdapter);
            }
        }
    }

    public final Class getPreviousActivityClass() {
        // With no intent or no extra, this returns HomeActivity; the extra is cast to Class, so it
        // must hold a Class object.
        return getIntent() != null && getIntent().hasExtra("EXTRA_PREVIOUS_ACTIVITY") ? (Class) getIntent().getSerializableExtra("EXTRA_PREVIOUS_ACTIVITY") : HomeActivity.class;
    }

    /* ---------- Event Processor ---------- */

    @Subscribe
    public void onChatEvent(ChatEvent event) {
        DevLog.d("Chat received: ", event);

        // The swipe indicator stops at once; the status is handled by onChatSendResult, which is
        // passed to uiDispatcher.hide as its follow-up.
        this.refreshLayout.setRefreshing(false);
        uiDispatcher.hide(() -> onChatSendResult(event));
    }

    @Subscribe
    public void onChatRefreshEvent(ChatRefreshEvent event) {
        // While a refresh is pending, further refresh events are dropped; the flag is cleared in
        // onChatSendResult, in onResume or when leaving.
        if (!this.refreshInProgress) {
            DevLog.d("Refresh clicked");
            this.refreshInProgress = true;
            hideErrorBar();
            // Hide the keyboard when pressing refresh
            keyboardHelper.hideKeyboard(this.chatInput);
            // The load runs 300 ms later in onRefreshDelayed, through a Handler on the current
            // thread's looper.
            new Handler().postDelayed(this::onRefreshDelayed, 300);
        }
    }

    /* ---------- Event Handlers ---------- */

    public final void onChatSendResult(ChatEvent result) {
        // Handles every ChatEvent, from loads and sends alike. Success hides the spinner and error
        // bar, clears the input and refreshes the list; any other status shows the message and the
        // retry spinner.
        this.refreshInProgress = false;
        if (result.getStatus().equals(ResultStatus.STATUS_SUCCESS)) {
            hideSpinner();
            hideErrorBar();
            this.chatContent.setVisibility(View.VISIBLE);
            this.chatInput.setText("");
            refreshMessageList();
        } else {
            showError(result.getMessage());
            showLoadFailure();
        }
    }

    public final void onNavigationClicked(View view) {
        onBackPressed();
    }

    public final void handleRefresh() {
        hideErrorBar();
        ContactsChatModel chat = this.chatDataSource.getContactsChat();
        // With no cached chat or cursors, this passes null, which is the same request as the
        // initial load.
        loadMessages((chat != null && chat.getCursors() != null) ? chat.getCursors().getNewestCursor() : null, false);
    }

    private void onSendClicked(View view) {
        // Trimming means that "  hi " sends "hi", while input of only spaces trims to an empty
        // string and sends nothing.
        String input = (this.chatInput.getText() != null) ? this.chatInput.getText().toString() : null;
        String message = (input != null) ? input.trim() : null;
        if (message != null && message.length() > 0)
            sendMessage(message);
    }

    /* ---------- Event Callbacks ---------- */

    public final void onRefreshDelayed() {
        // Shows the uiDispatcher overlay over rootView; onChatEvent calls hide on it again.
        uiDispatcher.show(ChatActivity.this, rootView);
        ContactsChatModel chat = this.chatDataSource.getContactsChat();
        String cursor = (chat != null && chat.getCursors() != null) ? chat.getCursors().getOldestCursor() : null;
        // isModal is true only when an oldest cursor exists, so with no cached cursors this
        // becomes loadMessages(null, false).
        loadMessages(cursor, cursor != null);
    }

    public final void onMessageSentDelayed(String message) {
        uiDispatcher.show(ChatActivity.this, rootView);
        // The outcome returns later as a ChatEvent, and on success the input is cleared.
        messageRepository.sendMessage(message);
    }

    public final void onRetry() {
        // Retry ignores the cursors and repeats the first request.
        loadMessages(null, false);
    }

    /* ---------- Helpers ---------- */

    public final void dialSupport() {
        // callActive changes only inside the callback: it becomes true once the dial intent
        // starts, and false, with the error shown, if the launch fails.
        this.intentLauncher.launchWithUrl(this, "INTENT_TYPE_CALL", "tel:+37100000000", new IntentLauncher.IntentCallback() {
            @Override
            public void onSuccess() {
                setCallActive(ChatActivity.this, true);
            }

            @Override
            public void onFailure(String error) {
                setCallActive(ChatActivity.this, false);
                ChatActivity.this.showError(error);
            }
        });
    }

    public final void sendMessage(String message) {
        this.keyboardHelper.hideKeyboard(this.chatInput);
        // The message string is captured now, so edits made during the 300 ms delay are not sent.
        new Handler().postDelayed(() -> onMessageSentDelayed(message), 300);
    }

    public void showError(String error) {
        // Stops the swipe indicator so that a failed refresh does not keep spinning.
        this.refreshLayout.setRefreshing(false);
        this.errorBarHandler.showMessage(this.errorBar, error);
    }

    public final void loadMessages(String cursor, boolean isModal) {
        // A null cursor asks without a position; isModal is passed on to messageRepository
        // unchanged.
        this.messageRepository.loadMessages(cursor, isModal);
    }

    public void showLoadFailure() {
        // The spinner view gets onRetry as its retry action.
        this.refreshHandler.show(this.chatSpinner, this::onRetry);
    }

}
