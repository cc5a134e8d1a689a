package lv.lmt.manslmt.activities.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.messaging.FirebaseMessaging;

import javax.inject.Inject;

import app.core.ActivationEvent;
import app.core.AnalyticsTracker;
import androidx.activity.OnBackPressedCallback;
import app.core.BaseActivity;
import app.core.BillsPresenter;
import app.core.BillsRepository;
import app.core.AppDataCache;
import app.core.Endpoints;
import app.core.FingerprintController;
import com.google.android.gms.tasks.Task;
import app.core.LanguageHelper;
import app.core.LocaleManager;
import app.core.SessionPreferences;
import app.core.SettingsLoadEvent;
import app.core.SettingsRequestManager;
import org.greenrobot.eventbus.Subscribe;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.activities.home.HomeActivity;
import lv.lmt.manslmt.activities.login.LoginActivity;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.handlers.RefreshHandler;
import lv.lmt.manslmt.networking.settings.models.SettingsModel;
import lv.lmt.manslmt.networking.settings.models.SettingsSubscriberModel;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.ResultStatus;
import lv.lmt.manslmt.utils.DevLog;

/**
 * SettingsActivity holds various user settings for:
 * Push-notification configuration.
 * PIN changing.
 * Adding / removing biometrics.
 *
 * Activity manages push-preferences which are sent to backend.
 */
public class SettingsActivity extends BaseActivity {

    @BindView(R.id.settings_exit) RelativeLayout settingsExit;
    @BindView(R.id.settings_error_bar) LinearLayout errorBar;
    @BindView(R.id.refresh_layout) RelativeLayout settingsSpinner;
    @BindView(R.id.settings_refresh) SwipeRefreshLayout refreshLayout;
    @BindView(R.id.settings_root) RelativeLayout rootView;
    @BindView(R.id.home_settings_toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_title) TextView title;

    @BindView(R.id.settings_email_button) RelativeLayout buttonEmail;
    @BindView(R.id.settings_app_rules_button) RelativeLayout buttonRules;
    @BindView(R.id.settings_language_button) RelativeLayout buttonLanguage;
    @BindView(R.id.settings_change_pin_button) RelativeLayout buttonChangePIN;
    @BindView(R.id.settings_person_data_button) RelativeLayout buttonTerms;
    @BindView(R.id.settings_devices_button) RelativeLayout buttonDevices;
    @BindView(R.id.settings_contact_info_button) RelativeLayout buttonContactInfo;
    @BindView(R.id.settings_security_fingerprint) RelativeLayout fingerprintHolder;

    @BindView(R.id.settings_numbers_section) LinearLayout holderNumbers;
    @BindView(R.id.settings_push_holder) LinearLayout settingsPushHolder;
    @BindView(R.id.settings_subscribers_holder) LinearLayout settingsSubscriberHolder;
    @BindView(R.id.settings_contact_info_button_holder) LinearLayout contactInfoHolder;

    @BindView(R.id.settings_account_switch) SwitchCompat settingsAccountSwitch;
    @BindView(R.id.settings_special_switch) SwitchCompat settingsOffersSwitch;
    @BindView(R.id.settings_pin_switch) SwitchCompat switchPIN;
    @BindView(R.id.settings_fingerprint_switch) SwitchCompat switchFingerprint;
    @BindView(R.id.settings_app_version) TextView textVersion;

    @BindView(R.id.settings_name) TextView settingsName;

    @Inject SessionPreferences settingsStorage;
    @Inject BillsPresenter pinManager;
    @Inject BillsRepository progressHandler;
    @Inject Endpoints logoutManager;
    @Inject AnalyticsTracker analytics;
    @Inject SettingsRequestManager settingsService;
    @Inject AppDataCache settingsCache;
    @Inject FingerprintController fingerprintManager;
    @Inject LanguageHelper sessionHelper;
    @Inject LocaleManager menuHelper;
    @Inject RefreshHandler refreshHandler;
    @Inject ErrorBarHandler errorBarHandler;

    public boolean isNavigating;
    public SettingsModel settingsModel;
    public String userName;
    public boolean ignoreFingerprintChange;


    // region CALLBACKS - called from layout / other UI interactions.

    /**
     * Method is invoked when contact info is clicked.
     * @param v The view which is clicked.
     */
    private void onContactInfoClicked(View v) {
        // isNavigating blocks repeated taps while an activity opening is pending. It is reset in
        // onResume and in enableClicks.
        if (!isNavigating) {
            isNavigating = true;
            settingsStorage.setReturnHome(false);
            openActivity(SettingsContactInfoActivity.class);
        }
    }

    /**
     * Method is invoked when Terms & Conditions is clicked.
     *
     * @param tag     Button clicked.
     */
    private void onTermsClicked(View tag) {
        if (!isNavigating) {
            isNavigating = true;
            openActivity(SettingsApprovalActivity.class);
        }
    }

    /**
     * Method is invoked when Registered devices title is clicked.
     *
     * @param tag     Button clicked.
     */
    private void onDevicesClicked(View tag) {
        if (!isNavigating) {
            isNavigating = true;
            openActivity(SettingsDeviceActivity.class);
        }
    }

    /**
     * Method is invoked when PIN change is clicked.
     *
     * @param tag     Button clicked.
     */
    private void onChangePinClicked(View tag) {
        if (!isNavigating) {
            isNavigating = true;
            openActivity(SettingsChangePinActivity.class);
        }
    }

    /**
     * Method is invoked when Language is clicked.
     *
     * @param tag     Button clicked.
     */
    private void onLanguageClicked(View tag) {
        if (!isNavigating) {
            isNavigating = true;
            openActivity(SettingsLanguageActivity.class);
        }
    }

    /**
     * Method is invoked when user clicks button to open rules (it opens in the browser environment).
     *
     * @param button     Button clicked, contains tag which is the URL to open.
     */
    private void onRulesClicked(View button) {
        // The authorization time is saved on every tap, even when navigation is blocked or the
        // link tag is missing.
        saveAuthorizationTime();
        // The tag holds the rules link set in populateSettings; before the model arrives it is
        // null and the tap does nothing.
        if (!isNavigating && button.getTag() != null) {
            isNavigating = true;

            // Open URL in browser.
            openUrlDelayed((String) button.getTag());
        }
    }

    private void openUrlDelayed(String url) {
        if (url != null) {
            // A null link opens nothing, and isNavigating then stays set until onResume.
            new Handler().postDelayed(() -> openUrl(url), 300);
        }
    }

    /**
     * Method is invoked when Settings screen is pulled down to refresh.
     * Invoked from SwipeRefreshLayout event (pull down).
     */
    public final void refreshData() {
        settingsService.loadSettings();
    }

    /**
     * Method is executed in result of hardware back button click.
     * Is invoked from the back press callback registered in onCreate.
     */
    public void onBackNavigation() {

        // Reset user session if present.
        if (pinManager.isShowing()) {
            resetPinSession();
        }

        // While the fingerprint dialog is shown, back closes only the dialog and returns early,
        // leaving this screen open.
        if (fingerprintManager.isShowing()) {
            fingerprintManager.hideFingerprintDefault();

            // While the flag is set the stored fingerprint setting is left as it is; otherwise
            // leaving the dialog with back turns fingerprint login off. Either way back only
            // closes the dialog and the screen stays open.
            if (!ignoreFingerprintChange) {
                // Disable fingerprint login.
                fingerprintManager.declineFingerprint();
                settingsStorage.setUseFingerprint(false);
            }

            return;
        }

        // Close progress if present.
        progressHandler.hide(null);

        // Open previous activity.
        Intent backIntent = new Intent(this, HomeActivity.class);
        // REORDER_TO_FRONT reuses an existing HomeActivity instead of stacking a new one.
        backIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        backIntent.putExtra("EXTRA_SKIP_PIN", false);

        startActivity(backIntent);

        finish();

        // Called after finish so the closing animation replaces the default one.
        overridePendingTransition(R.anim.anim_activity_close_in, R.anim.anim_activity_close_out);
    }
    // endregion

    // region HELPERS / PRIVATE METHODS.

    /**
     * Method sets up the toolbar.
     */
    private void setupToolbar() {

        toolbar.bringToFront();

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);

            title.setText(R.string.TXT_title_settings);
        }

        toolbar.setNavigationOnClickListener(this::onToolbarNavigationClicked);
    }

    private void setupViews() {

        refreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.swipe_colors));
        refreshLayout.setOnRefreshListener(this::refreshData);

        // Name is used to display who is logged in.
        settingsName.setText(userName);
        textVersion.setText("1.6.8.545");

        // Profile actions.
        buttonContactInfo.setOnClickListener(this::onContactInfoClicked);
        buttonTerms.setOnClickListener(this::onTermsClicked);
        buttonDevices.setOnClickListener(this::onDevicesClicked);

        // Security function actions.
        buttonChangePIN.setOnClickListener(this::onChangePinClicked);

        // Application information and actions.
        buttonRules.setOnClickListener(this::onRulesClicked);
        buttonLanguage.setOnClickListener(this::onLanguageClicked);

        // Update PIN switch.
        switchPIN.setChecked(!settingsStorage.isSkipPin());
        switchPIN.setOnCheckedChangeListener(this::onPinSwitchChanged);

        // Display fingerprint setting only when supported device.
        fingerprintHolder.setVisibility(fingerprintManager.canShowFingerprint(this) ? View.VISIBLE : View.GONE);

        // Update Fingerprint switch.
        ignoreFingerprintChange = switchFingerprint.isChecked() != settingsStorage.isUseFingerprint();
        switchFingerprint.setChecked(settingsStorage.isUseFingerprint());
        switchFingerprint.setOnCheckedChangeListener(this::onFingerprintSwitchChanged);

        settingsExit.setOnClickListener(this::onExitClicked);
    }

    /**
     * Settings UI should be invoked by AppData model object.
     *
     * @param model Object which is used as a settings data provider.
     */
    // Purpose is to populates settings data and ui.
    public final void populateSettings(final SettingsModel model) {

        settingsModel = model;

        if (settingsModel != null) {
            // Update settings UI when model non-null.
            buttonRules.setTag(settingsModel.getRulesLink());

            // Display push-settings section if data in model.
            settingsPushHolder.setVisibility(settingsModel.getPushStatus() != null ? View.VISIBLE : View.GONE);

            // Display contact info button if data in model.
            contactInfoHolder.setVisibility(!settingsStorage.isLimitedAccess() && settingsModel.getContactInfo() != null ? View.VISIBLE : View.GONE);

            // Update Account switch.
            if (settingsModel.getPushStatus() != null) {
                // The tags are set before setChecked, so when the listeners are already attached
                // from an earlier call, the listener compares the model value with the checked
                // state and normally sends nothing.
                settingsAccountSwitch.setTag(settingsModel.getPushStatus().getAccount());
                settingsOffersSwitch.setTag(settingsModel.getPushStatus().getOffers());

                // Local storage is overwritten with the server state each time the model is
                // applied.
                settingsStorage.setPushAccount(settingsModel.getPushStatus().isAccountActive());
                settingsStorage.setPushOffers(settingsModel.getPushStatus().isOffersActive());

                settingsAccountSwitch.setChecked(settingsModel.getPushStatus().isAccountActive());
                settingsOffersSwitch.setChecked(settingsModel.getPushStatus().isOffersActive());

                settingsAccountSwitch.setOnCheckedChangeListener(this::onAccountSwitchChanged);
                settingsOffersSwitch.setOnCheckedChangeListener(this::onOffersSwitchChanged);
            }

            buttonEmail.setOnClickListener(c -> onEmailClicked(model, c));

            // The subscribers section is hidden when the list is null or empty, and the existing
            // rows are then not cleared.
            settingsSubscriberHolder.setVisibility(model.getSubscribers() != null && model.getSubscribers().size() > 0 ? View.VISIBLE : View.GONE);

            if (model.getSubscribers() != null && model.getSubscribers().size() > 0) {
                // Rows are rebuilt on every call (onResume and each refresh), so old rows are
                // removed first to avoid duplicates.
                holderNumbers.removeAllViews();

                // Inflate subscribers into holder.
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // Inject inflated views inside layout parent.
                for (int i = 0; i < model.getSubscribers().size(); i++) {

                    // Prepare main objects involved in UI update.
                    final SettingsSubscriberModel subscriberModel = model.getSubscribers().get(i);
                    LinearLayout row = (LinearLayout) inflater.inflate(R.layout.row_settings_number, null);
                    // Item represents clickable area for each subscriber row.
                    RelativeLayout item = row.findViewById(R.id.settings_number_item);
                    TextView number = row.findViewById(R.id.settings_number_text);
                    TextView name = row.findViewById(R.id.settings_number_name);
                    View icon = row.findViewById(R.id.settings_number_icon);

                    // Update number name.
                    name.setText(subscriberModel.getName() != null && subscriberModel.getName().length() > 0 ?
                            subscriberModel.getName() : getResources().getString(R.string.TXT_name_not_set));

                    // Display msisdn.
                    number.setText(subscriberModel.getMsisdn());

                    number.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            subscriberModel.isMain() ? R.drawable.ic_main_user : 0,
                            0);

                    // With restricted access the row shows no icon and cannot be clicked.
                    icon.setVisibility(settingsStorage.isLimitedAccess() ? View.GONE : View.VISIBLE);
                    item.setEnabled(!settingsStorage.isLimitedAccess());
                    // The row index is stored in the tag; onSubscriberClicked unboxes it with an
                    // int cast and passes it on as EXTRA_DEVICE_INDEX.
                    item.setTag(i);
                    item.setOnClickListener(n -> onSubscriberClicked(subscriberModel, n));

                    // Apart from last item - display divider at the end of each row.
                    View divider = row.findViewById(R.id.settings_number_divider);
                    // Only the last row hides its divider: with 3 subscribers, i == 2 is hidden.
                    // INVISIBLE keeps the row height the same as the others.
                    divider.setVisibility(i == model.getSubscribers().size() - 1 ? View.INVISIBLE : View.VISIBLE);

                    holderNumbers.addView(row);
                }
            }
        }
    }

    /**
     * Invoked to manage switch button changes and send value to server.
     * Displays warning dialog for the user.
     *
     * @param v        Switch which changes the state.
     * @param isChecked If switch is checked.
     */
    public final void onAccountSwitchChanged(CompoundButton v, boolean isChecked) {

        // Previous state is kept in the tag.
        String tag = v.getTag() != null && (v.getTag() instanceof String) ? (String) v.getTag() : null;

        if (tag != null) {
            DevLog.d("Status changed: ", tag, isChecked);
            // Turning off goes through a confirmation dialog first; the request is sent from
            // onConfirmDialogResult. Turning on from any tag other than "1" sends "1" at once.
            if (tag.equals("1") && !isChecked) {
                // Account turned off. Display a pop-up dialog + remove status for correct view.
                String message = getResources().getString(R.string.TXT_account_notifications_popup);
                confirmSwitchChange(message, "SETTINGS_TYPE_ACCOUNT");
            } else if (!tag.equals("1") && isChecked) {
                // Account turned on - send request.
                saveNotificationSetting("account", "1");
            }
        }

        // The tag always ends as the new state ("1" or "0"), so the next call compares against it.
        // A non-String or missing tag only records the state and sends nothing.
        v.setTag(isChecked ? "1" : "0");
    }

    /**
     * Invoked to manage switch button changes and send value to server.
     *
     * @param v        Switch which changes the state.
     * @param isChecked If switch is checked.
     */
    public final void onOffersSwitchChanged(CompoundButton v, boolean isChecked) {

        // Previous state is kept in the tag.
        String tag = v.getTag() != null && (v.getTag() instanceof String) ? (String) v.getTag() : null;

        if (tag != null) {
            DevLog.d("Status changed: ", tag, isChecked);
            if (tag.equals("1") && !isChecked) {
                // Offers turned off. Display a pop-up dialog + remove status for correct view.
                String message = getResources().getString(R.string.TXT_offers_notifications_popup);
                confirmSwitchChange(message, "SETTINGS_TYPE_OFFERS");
            } else if (!tag.equals("1") && isChecked) {
                // Offers turned on - send request.
                saveNotificationSetting("offers", "1");
            }
        }

        v.setTag(isChecked ? "1" : "0");
    }

    /**
     * Opens SettingsEmailActivity.
     *
     * @param model Data model which holds email settings.
     * @param v Clicked view.
     */
    // Email.
    public final void onEmailClicked(SettingsModel model, View v) {
        // Manage back navigation.
        if (!isNavigating) {
            isNavigating = true;
            // A missing bill settings object is treated like a plan change in process. The message
            // dialog re-enables clicks when it is dismissed.
            if (model.getBillSettings() == null || model.getBillSettings().isInProcess()) {
                showSnackMessage(getResources().getString(R.string.TXT_plan_change_unavailable));
            } else {
                openActivity(SettingsEmailActivity.class);
            }
        }
    }

    /**
     * Called when the number is clicked.
     * Starts a new activity if number is active.
     *
     * @param v The view which is clicked.
     */
    public final void onSubscriberClicked(SettingsSubscriberModel subscriberModel, View v) {
        if (!isNavigating) {
            isNavigating = true;

            // Each branch here either opens an activity or shows a message dialog that calls
            // enableClicks, so navigation is never left blocked.
            if (subscriberModel.isActive()) {
                DevLog.d("Connected number clicked: ", v.getTag(), subscriberModel);
                if (!subscriberModel.isInProcess()) {
                    // Start subscriber activity by selected index.
                    openNumberActivity((int) v.getTag());
                } else {
                    // The message is the same as for email when a change is still in process.
                    showSnackMessage(getResources().getString(R.string.TXT_plan_change_unavailable));
                }
            } else if (!subscriberModel.isActive()) {
                showSnackMessage(getResources().getString(R.string.TXT_number_not_active));
            }
        }
    }

    /**
     * This method is invoked when the toolbar navigation button is clicked.
     * Invokes OnBackPressed as a helper method.
     *
     * @param v Clicked view.
     */
    public final void onToolbarNavigationClicked(View v) {
        onBackPressed();
    }

    /**
     * Is used for user settings change.
     * User can turn PIN on/off.
     *
     * @param v Switch view which is clicked.
     * @param isChecked Defines the state of the switch at the moment.
     */
    public final void onPinSwitchChanged(CompoundButton v, boolean isChecked) {

        DevLog.d("Switch checked PIN: ", isChecked);

        // Toggle PIN vs Touch ID preference.
        if (isChecked) {
            // Enabling applies at once; disabling waits for confirmation in onConfirmDialogResult.
            settingsStorage.setSkipPin(false);
        } else {
            confirmSwitchChange(getResources().getString(R.string.TXT_confirm_pin_disabling), "SETTINGS_TYPE_PIN");
        }
    }

    public final void onFingerprintAllowed() {
        settingsStorage.setUseFingerprint(fingerprintManager.isAuthenticated());

        // Same one-shot rule as in syncSwitches: the flag is true only when the setChecked below
        // will actually change the switch and fire its listener.
        ignoreFingerprintChange = switchFingerprint.isChecked() != settingsStorage.isUseFingerprint();

        // Update view.
        switchFingerprint.setChecked(fingerprintManager.isAuthenticated());
    }

    /**
     * Is used for user settings change.
     * User can turn Touch ID on/off.
     *
     * @param v Switch view which is clicked.
     * @param isChecked Defines the state of the switch at the moment.
     */
    public final void onFingerprintSwitchChanged(CompoundButton v, boolean isChecked) {

        // The flag is a one-shot skip for a listener call fired by code, not by the user. It is
        // cleared here, so only the first call after it was set is swallowed.
        if (ignoreFingerprintChange) {
            ignoreFingerprintChange = false;
            return;
        }

        DevLog.d("Switch checked FINGER: ", isChecked);

        // Toggle PIN vs Touch ID preference.
        if (isChecked) {
            fingerprintManager.showWithCallback(this, rootView, "FINGERPRINT_REGISTER", this::onFingerprintAllowed);
        } else {
            confirmSwitchChange(getResources().getString(R.string.TXT_confirm_touch_id_disabling), "SETTINGS_TYPE_TOUCH_ID");
        }
    }

    public final void onExitClicked(View button) {
        if (!isNavigating) {
            DevLog.d("Exit clicked");
            isNavigating = true;

            // End the session.
            logoutManager.logout();

            // Open the login screen.
            new Handler().postDelayed(this::logoutAndOpenLogin, 200);
        }
    }

    /**
     * If the Firebase token was fetched successfully - sends the notification setting with it.
     *
     * @param type For which type of notification we request status change.
     * @param status Setting which is chosen.
     * @param response Token fetch result.
     */
    public final void onFirebaseTokenReceived(final String type, final String status, Task<String> response) {

        // Validate Firebase token response.
        if (response.isSuccessful() && response.getResult() != null) {

            // Retrieve token.
            String token = response.getResult();

            DevLog.d("Received firebase token");

            // Display loader and send the setting.
            progressHandler.show(this, rootView);
            // The progress shown here is hidden in onNotificationEvent when the result arrives.
            settingsService.confirmActivation(type, status, token);
        } else {
            // Token not received - show the error and revert the switch to its previous state.
            showErrorMessage(null);

            if (type.equals("account")) {
                settingsAccountSwitch.setTag(!status.equals("1") ? "1" : "0");
                settingsAccountSwitch.setChecked(!status.equals("1"));
            } else if (type.equals("offers")) {
                settingsOffersSwitch.setTag(!status.equals("1") ? "1" : "0");
                settingsOffersSwitch.setChecked(!status.equals("1"));
            }
        }
    }

    /**
     * This method is called from the confirmation dialog.
     * If change is confirmed by the user - settings save request is completed.
     * If change is cancelled - UI updates to reflect original status.
     * @param type What kind of dialog is it - offers, account, PIN or Touch ID.
     * @param wasConfirmed Defines whether user clicked OK or Cancel button.
     */
    public final void onConfirmDialogResult(String type, boolean wasConfirmed) {
        if (type != null) {
            switch (type) {
                case "SETTINGS_TYPE_ACCOUNT":
                    // Status changed to false. Display a pop-up dialog + remove status for correct view.
                    if (wasConfirmed) {
                        settingsAccountSwitch.setTag("0");
                        saveNotificationSetting("account", "0");
                    } else {
                        // The tag is reset to "1" before setChecked, so the listener call it fires
                        // sees "1" with checked true, matches neither branch, and sends no
                        // request.
                        settingsAccountSwitch.setTag("1");
                        settingsAccountSwitch.setChecked(Boolean.TRUE);
                    }
                    break;
                case "SETTINGS_TYPE_OFFERS":
                    // Status changed to false. Display a pop-up dialog + remove status for correct view.
                    if (wasConfirmed) {
                        settingsOffersSwitch.setTag("0");
                        saveNotificationSetting("offers", "0");
                    } else {
                        settingsOffersSwitch.setTag("1");
                        settingsOffersSwitch.setChecked(Boolean.TRUE);
                    }
                    break;
                case "SETTINGS_TYPE_PIN":
                    // Also update fingerprint status, in case the state changed.
                    switchFingerprint.setChecked(settingsStorage.isUseFingerprint());

                    if (wasConfirmed) {
                        // Only a confirmed dialog disables the PIN; cancel keeps it enabled.
                        settingsStorage.setSkipPin(true);
                    } else {
                        // Cancel checks the switch again; that fires onPinSwitchChanged with true,
                        // which only writes the PIN-enabled state again.
                        switchPIN.setChecked(Boolean.TRUE);
                    }
                    break;
                case "SETTINGS_TYPE_TOUCH_ID":
                    // Also update PIN status, in case the state changed.
                    switchPIN.setChecked(!settingsStorage.isSkipPin());

                    if (wasConfirmed) {
                        // The fingerprint switch is already unchecked by the user, so only storage
                        // needs updating.
                        settingsStorage.setUseFingerprint(false);
                    } else {
                        // The switch is unchecked now and storage still says enabled, so the flag
                        // becomes true and the setChecked(true) below is swallowed by
                        // onFingerprintSwitchChanged instead of opening the register dialog again.
                        ignoreFingerprintChange = switchFingerprint.isChecked() != settingsStorage.isUseFingerprint();
                        switchFingerprint.setChecked(true);
                    }
            }
        }
    }

    /**
     * Allows app navigation again.
     */
    public final void enableClicks() {
        isNavigating = false;
    }

    /**
     * Method displays dialog with the given message.
     * Navigation is allowed again once it is dismissed.
     *
     * @param message String text to display.
     */
    public final void showMessageDialog(String message) {
        // enableClicks is the dismiss callback, which resets isNavigating.
        pinManager.showDialog(this, rootView, message, null, this::enableClicks);
    }

    public final void startActivityAnimated(Class cls) {
        Intent i = new Intent(this, cls);
        startActivity(i);
        overridePendingTransition(R.anim.anim_activity_open_in, R.anim.anim_activity_open_out);
    }

    /**
     * Handler method which closes the activity and opens the login screen.
     */
    // Used by UI event.
    public void logoutAndOpenLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("EXTRA_SKIP_PIN", false);
        intent.putExtra("EXTRA_NEXT_ACTIVITY", LoginActivity.class);
        startActivity(intent);
        // finishAffinity closes this activity and every activity below it in the task with the
        // same affinity, so back cannot return to a logged-in screen.
        finishAffinity();
    }

    public final void openNumberSettings(int index) {
        Intent intent = new Intent(this, SettingsNumberActivity.class);
        intent.putExtra("EXTRA_DEVICE_INDEX", index);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_activity_open_in, R.anim.anim_activity_open_out);
    }

    /**
     * Open link passed as an argument.
     *
     * @param link Link to be opened.
     */
    public final void openUrl(String link) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        startActivity(browserIntent);
        overridePendingTransition(R.anim.anim_activity_open_in, R.anim.anim_activity_open_out);
    }
    // endregion

    // region LIFECYCLE CALLS.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // Injection must happen before setupViews, which reads settingsStorage and
        // fingerprintManager.
        App.getAppComponent().visitSettingsActivity(this);
        ButterKnife.bind(this);

        // Mark that session was used.
        if (settingsStorage.isUnlocked()) {
            // A new session is started only once; the flag is cleared right after so later
            // launches of this screen do not restart it.
            settingsStorage.registerUnlockTime();
            settingsStorage.setUnlocked(false);
        }

        userName = settingsStorage.getSessionId();
        isNavigating = false;
        // Set before setupViews, which computes it again just before setting the fingerprint
        // switch.
        ignoreFingerprintChange = switchFingerprint.isChecked() != settingsStorage.isUseFingerprint();

        // Perform layout update.
        setupToolbar();
        setupViews();

        // Track opening of setting view.
        analytics.logEvent("settings_view_opened");

        getOnBackPressedDispatcher().addCallback(
                this,
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        onBackNavigation();
                    }
                });
    }

    /**
     * Receives the result of a notification setting change.
     */
    @Subscribe
    public void onNotificationEvent(ActivationEvent event) {

        progressHandler.hide(null);

        final String accountId = event.getType();
        final String accountStatus = event.getValue();

        if (accountId != null && accountStatus != null) {
            // Storage is updated only after the server confirms; the switch already shows the new
            // state.
            if (event.getStatus().equals(ResultStatus.STATUS_SUCCESS)) {
                hideErrorBar();

                // The loaded model no longer matches the server; it is fetched again on next resume.
                settingsModel = null;

                if (accountId.equals("account")) {
                    settingsStorage.setPushAccount(accountStatus.equals("1"));
                }
                if (accountId.equals("offers")) {
                    settingsStorage.setPushOffers(accountStatus.equals("1"));
                }
            } else {
                // On failure the error bar is shown and the switch is put back to the opposite of
                // the requested value.
                showErrorMessage(event.getMessage());

                DevLog.d("Push settings failed: ", accountStatus, accountId);

                // Revert the switch to its previous state.
                if (accountId.equals("account")) {
                    // The tag is set to the reverted state before setChecked, so the listener sees
                    // no change and sends no new request. Example: a failed "0" request sets tag
                    // "1" and checks the switch again.
                    settingsAccountSwitch.setTag(!accountStatus.equals("1") ? "1" : "0");
                    settingsAccountSwitch.setChecked(!accountStatus.equals("1"));
                } else if (accountId.equals("offers")) {
                    settingsOffersSwitch.setTag(!accountStatus.equals("1") ? "1" : "0");
                    settingsOffersSwitch.setChecked(!accountStatus.equals("1"));
                }
            }
        }
    }

    @Override
    public void onPause() {

        // Reset user session if present.
        resetPinSession();

        // Close progress if present.
        progressHandler.hide(null);

        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Create menu from XML.
        MenuInflater mi = getMenuInflater();
        mi.inflate(R.menu.menu_home, menu);

        // Update menu content.
        menuHelper.setupMenu(menu, this);

        return true;
    }


    @Override
    public void onResume() {

        // Reset here so that returning from an opened activity makes the buttons work again.
        isNavigating = false;
        super.onResume();

        // Recreate the menu.
        invalidateOptionsMenu();

        // Stop pull down to refresh.
        refreshLayout.setRefreshing(false);

        // Update current setting view status.
        syncSwitches();

        if (menuHelper != null) {
            menuHelper.refresh();
        }

        // The dialog type is read before the extras are removed below.
        String type = getIntent() != null && getIntent().hasExtra("EXTRA_DIALOG_TYPE") ? getIntent().getStringExtra("EXTRA_DIALOG_TYPE") : null;

        // Show a dialog requested through the intent, only once.
        if (getIntent() != null && getIntent().getBooleanExtra("EXTRA_SHOW_DIALOG", false)) {
            // Removing both extras keeps the dialog from showing again when onResume runs a second
            // time on the same intent.
            getIntent().removeExtra("EXTRA_DIALOG_TYPE");
            getIntent().removeExtra("EXTRA_SHOW_DIALOG");
            showDialogFromIntent(type);
        }

        // A model already loaded is reapplied without a new request; settings are fetched only
        // while none has been received yet or after a confirmed push setting change.
        if (settingsModel != null) {
            populateSettings(settingsModel);
        } else {
            // Sync data - on screen enter.
            refreshData();
        }
    }

    @Subscribe
    public void onSettingsEvent(SettingsLoadEvent event) {

        DevLog.d("Settings received: ", event.getSettings(), event.getStatus(), event.getMessage());

        // Swipe refresh should always stop refreshing.
        refreshLayout.setRefreshing(false);

        // A null settings object is treated as a failed load, whatever the status says.
        if (event.getSettings() != null) {
            // Hide spinner at this point.
            // Populate form data.
            hideSpinner();
            hideErrorBar();
            refreshLayout.setVisibility(View.VISIBLE);

            // Update shared settings cache with parsed model.
            settingsCache.setSettings(event.getSettings());

            populateSettings(event.getSettings());
        } else {

            // Data was not fetched.
            // Display retry spinner.
            showErrorMessage(event.getMessage());
            // The retry spinner appears only while the content has never been shown; after that,
            // only the error bar reports the failure.
            showRetrySpinner();
        }
    }

    public final void syncSwitches() {
        // Computed before the setChecked below: when the stored value differs from the switch,
        // setChecked fires the listener, and the flag makes it ignore that one call. When they
        // match, no listener call happens and the flag stays false.
        ignoreFingerprintChange = switchFingerprint.isChecked() != settingsStorage.isUseFingerprint();
        // Update PIN and Touch ID switch values.
        switchPIN.setChecked(!settingsStorage.isSkipPin());
        switchFingerprint.setChecked(settingsStorage.isUseFingerprint());
    }
    // endregion

    // region PRIVATE CALLS + HELPERS.
    /**
     * Invoked after any change to notification settings.
     * If Firebase token is known to the application - we proceed with direct activation request.
     * If token is missing and the setting is turned on, we first fetch it and then make a server request.
     *
     * @param type Notification type to be changed.
     * @param status New notification status for given type.
     */
    public final void saveNotificationSetting(String type, String status) {
        DevLog.d("Saving notification settings: ", type, status, settingsStorage.isAllowNotifications());

        // When false - request the token from Firebase first.
        if (!settingsStorage.isAllowNotifications() && status != null && status.equals("1")) {
            // A token is fetched first only when enabling and no token is stored. Disabling, or
            // enabling with a stored token, goes straight to the request below without one.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(result -> onFirebaseTokenReceived(type, status, result));
        } else {
            // Make a request for status change.
            progressHandler.show(this, rootView);
            settingsService.verifySubscriber(type, status);
        }
    }

    public final void saveAuthorizationTime() {
        long time = settingsStorage.getCurrentTimeMillis();
        DevLog.d("Registering authorization time: ", time);

        // Update time.
        settingsStorage.setAuthenticationDate(time);
    }


    /**
     * Displays confirmation dialog before the setting change is applied.
     * User can cancel (switch UI to original state) as well as confirm.
     *
     * @param message Dialog text.
     * @param type Which setting is to be changed (offers, account, PIN or Touch ID).
     */
    public final void confirmSwitchChange(String message, String type) {
        // Display pop-up for the change.
        pinManager.showConfirmDialog(this, rootView, message, confirmed -> onConfirmDialogResult(type, confirmed));
    }

    /**
     * Shows error bar with given message.
     *
     * @param message String text to display.
     */
    public void showErrorMessage(String message) {
        errorBarHandler.showMessage(errorBar, message);
    }

    /**
     * Method hides the error bar.
     */
    public void hideErrorBar() {
        errorBarHandler.hide(errorBar);
    }

    /**
     * Method hides default refresh spinner.
     */
    public void hideSpinner() {
        refreshHandler.hide(settingsSpinner);
    }

    /**
     * Method displays fetch error refresh spinner.
     * It is only displayed if the settings content is not visible yet.
     */
    public void showRetrySpinner() {
        // Content is made visible on the first successful load, so later failures keep the old
        // data on screen.
        if (refreshLayout.getVisibility() != View.VISIBLE) {
            refreshHandler.show(settingsSpinner, this::refreshData);
        }
    }

    /**
     * Method displays message dialog with given message after a short delay.
     * Also allows navigation as soon as message is dismissed.
     *
     * @param message String text to display.
     */
    public void showSnackMessage(String message) {
        // The dialog appears after 200 ms; enableClicks runs only after it is dismissed, so
        // navigation stays blocked until then.
        new Handler().postDelayed(() -> showMessageDialog(message), 200);
    }

    /**
     * Displays dialog for the type passed with the intent.
     *
     * @param type What type of dialog should be opened.
     */
    public final void showDialogFromIntent(String type) {
        String message = pinManager.getDialogMessage(type);

        // Display dialog.
        pinManager.showDialog(this, rootView, message, null, null);
    }

    /**
     * Opens the given activity after a short delay.
     *
     * @param cls The class object that acts as the activity to be executed next.
     */
    public final void openActivity(Class cls) {
        if (cls != null) {
            // Opening waits 300 ms; isNavigating is already set, so taps in between are ignored.
            new Handler().postDelayed(() -> startActivityAnimated(cls), 300);
        }
    }

    /**
     * Open number activity.
     *
     * @param position The index of the subscriber in the settings model.
     */
    public final void openNumberActivity(int position) {
        // Negative positions are ignored and open nothing.
        if (position >= 0) {
            new Handler().postDelayed(() -> openNumberSettings(position), 300);
        }
    }

    /**
     * Clears the PIN session.
     */
    public final void resetPinSession() {
        pinManager.hide(null);
    }
    // endregion
}
