package lv.lmt.manslmt.activities.contacts.controllers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.utils.DevLog;
import lv.lmt.manslmt.utils.IntentLauncher;

import app.core.BaseController;
import app.core.HostActivity;

/**
 * Handles contact button actions (call, message, abroad).
 */
public class ContactsContactsController implements BaseController {

    /**
     * Set when a message click opens the chat or a call intent succeeds. It blocks further message
     * clicks until resetCallPending or a call failure clears it.
     */
    public boolean callPending;
    public HostActivity host;
    @Inject ContactsViewController viewController;
    @Inject IntentLauncher intentDispatcher;
    @Inject ErrorBarHandler errorBarHandler;
    @BindView(R.id.contacts_button_call) LinearLayout buttonCall;
    @BindView(R.id.contacts_button_message) LinearLayout buttonMessage;
    @BindView(R.id.contacts_button_abroad) RelativeLayout buttonAbroad;
    @BindView(R.id.contacts_contacts_error_bar) LinearLayout errorBar;

    /**
     * Constructor.
     *
     * @param view The parent view.
     * @param host The host activity.
     */
    public ContactsContactsController(View view, HostActivity host) {
        DevLog.d("Contacts controller initialized");
        initialize(view, host);
    }

    /**
     * Initialize the view.
     */
    public void initialize(View view, HostActivity host) {
        // Injection and view binding must come before bindClickListeners, which dereferences the
        // bound buttons.
        callPending = false;
        this.host = host;
        App.getAppComponent().visitContactsContactsController(this);
        ButterKnife.bind(this, view);
        bindClickListeners();
    }

    /**
     * Clears the error bar.
     */
    public void pauseController() {
        // Any error left showing is hidden when the controller pauses.
        clearErrors();
    }

    /**
     * Clears the error bar.
     */
    public void clearErrors() {
        errorBarHandler.hide(errorBar);
    }

    @Override
    public void onDestroy() {
        // no op
    }

    /**
     * No-op.
     */
    public void onVisibilityChanged(boolean visible) {
        // no op
    }

    /**
     * Binds click listeners.
     */
    private void bindClickListeners() {
        buttonCall.setOnClickListener(this::onCallClick);
        buttonMessage.setOnClickListener(this::onMessageClick);
        buttonAbroad.setOnClickListener(this::onAbroadClick);
    }

    /**
     * Reset call-in-progress.
     */
    public void resetCallPending() {
        callPending = false;
    }

    /**
     * Calls the contact phone number.
     *
     * @param view button view.
     */
    public final void onCallClick(View view) {
        callNumber("tel:+37100000000");
    }

    /**
     * Opens the message view once until the flag is reset.
     *
     * @param view button view.
     */
    private void onMessageClick(View view) {
        // Only the first tap schedules the chat. Repeated taps do nothing until callPending is
        // cleared.
        if (!callPending) {
            callPending = true;
            viewController.openChatDelayed();
        }
    }

    /**
     * Calls the number for calls from abroad.
     *
     * @param view button view.
     */
    private void onAbroadClick(View view) {
        callNumber("tel:+37100000001");
    }

    /**
     * Initiates a phone call.
     *
     * @param number Phone number.
     */
    public final void callNumber(String number) {
        String url = number;
        intentDispatcher.launchWithUrl(host, "INTENT_TYPE_CALL", url, new IntentLauncher.IntentCallback() {
            @Override
            public void onFailure(String errorText) {
                // A failed launch clears the flag, so the message button works again, and shows
                // the error text.
                callPending = false;
                showError(errorText);
            }

            @Override
            public void onSuccess() {
                // Errors are cleared only by the success that first sets the flag. A later success
                // with the flag already set changes nothing.
                if (!callPending) {
                    callPending = true;
                    clearErrors();
                }
            }
        });
    }

    /**
     * Shows an error in the error bar.
     *
     * @param errorText Error text.
     */
    public void showError(String errorText) {
        errorBarHandler.showMessage(errorBar, errorText);
    }
}
