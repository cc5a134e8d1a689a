/*
 * Coordinates the login screen: it binds the shared views, builds the five per-mode controllers,
 * cross-fades between their holders, and owns the error bar, lock view, PIN prompt, fingerprint
 * popup and the biometricHelper popup. Child controllers call back into it for errors, the lock
 * view, mode switches and launches. setActive puts it and its children on or off the EventBus.
 * resetLogin ends in handleResumeExtras, which reads the launch intent's extras and picks one of
 * several routes: forced logout, bank session renewal, first-run navigation, push handling, or the
 * skip-PIN, PIN or fingerprint route. Launches through launchIntent are gated by
 * transitionAllowed, so at most one starts in any 300 ms window.
 */
package lv.lmt.manslmt.activities.login.controllers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import app.core.BillsNotifier;
import app.core.BillsPresenter;
import app.core.BillsRepository;
import app.core.Endpoints;
import app.core.FingerprintController;
import app.core.FingerprintHiddenEvent;
import app.core.KeyboardHelper;
import app.core.LanguageHelper;
import app.core.LoginManager;
import app.core.SessionPreferences;
import app.core.SpringConfig;
import app.core.VersionUpdateDialog;
import app.core.ViewAnimator;
import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.activities.bills.BillsActivity;
import lv.lmt.manslmt.activities.bills.EstimateActivity;
import lv.lmt.manslmt.activities.devices.DeviceActivity;
import lv.lmt.manslmt.activities.home.HomeActivity;
import lv.lmt.manslmt.activities.login.EnterPinActivity;
import lv.lmt.manslmt.activities.service.AddFundsActivity;
import lv.lmt.manslmt.activities.service.ServiceActivity;
import lv.lmt.manslmt.activities.service.ServiceSubscriberActivity;
import lv.lmt.manslmt.activities.settings.SettingsActivity;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.LoginType;
import lv.lmt.manslmt.utils.DevLog;
import lv.lmt.manslmt.utils.IntentLauncher;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class LoginViewController {

    @BindView(R.id.login_root) RelativeLayout rootView;
    @BindView(R.id.login_background_dimmer) View backgroundOverlay;
    @BindView(R.id.login_error_bar) LinearLayout errorBar;
    @BindView(R.id.login_info_button) ImageView infoButton;
    @BindView(R.id.login_version_number) TextView textVersion;

    /**
     * Created in initialize. resetViews null-checks them, while the other methods assume they
     * exist.
     */
    public LoginNumberController numberController;
    public LoginAccountController accountController;
    public LoginBankController bankController;
    public LoginLanguageController languageController;
    public LoginInfoController infoController;

    public Activity activity;

    @Inject LanguageHelper preferences;
    @Inject LoginManager loginManager;
    @Inject KeyboardHelper keyboard;
    @Inject ViewAnimator animator;
    @Inject ErrorBarHandler errorBarHandler;
    /**
     * lockHandler backs the lock view: showLockView, isLockPending and setLockCallback all go
     * through it.
     */
    @Inject BillsRepository lockHandler;
    @Inject FingerprintController fingerprintManager;
    @Inject SessionPreferences sessionManager;
    @Inject Endpoints sessionCleaner;
    /**
     * pinPrompts backs the PIN prompt shown by showPinPrompt and checked by isPinPending.
     */
    @Inject BillsPresenter pinPrompts;
    @Inject BillsNotifier navigator;
    /**
     * biometricHelper drives the popup in tryBiometricLogin and checkForUpdate, and resetViews and
     * handlePendingActions also close it.
     */
    @Inject VersionUpdateDialog biometricHelper;
    @Inject IntentLauncher appUpdater;

    // Indicates whether action should be allowed to launch
    public boolean transitionAllowed;

    // Indicates that auto-launch has been done
    public boolean launchHandled;

    /**
     * Final and fixed to LOGIN_TYPE_BANK, so initialize always opens the bank mode and the check
     * in resetLogin is always true.
     */
    public final LoginType defaultLoginType = LoginType.LOGIN_TYPE_BANK;

    /**
     * Injection runs before initialize because initialize, through switchLoginType, already uses
     * keyboard, sessionManager and animator.
     */
    public LoginViewController(Activity activity) {
        App.getAppComponent().visitLoginViewController(this);
        initialize(activity);
    }

    /**
     * Resets both flags, binds views, then creates the children. They must all exist before
     * switchLoginType, which reads all four mode holders and, through clearSessionIfNeeded,
     * bankController. The number, account and bank controllers receive this instance so they can
     * call back.
     */
    public final void initialize(Activity activity) {
        this.activity = activity;

        transitionAllowed = true;
        launchHandled = false;

        ButterKnife.bind(this, activity);

        languageController = new LoginLanguageController(activity);
        numberController = new LoginNumberController(activity, this);
        accountController = new LoginAccountController(activity, this);
        bankController = new LoginBankController(activity, this);
        infoController = new LoginInfoController(activity);

        // Set version
        textVersion.setText("1.6.8.545");

        infoButton.setOnClickListener(this::onInfoClicked);

        switchLoginType(defaultLoginType);
    }

    /**
     * Registers or unregisters all five children and this instance; the number controller and this
     * class skip the call when already in the requested state, so repeated calls are harmless for
     * them.
     */
    public void setActive(boolean active) {
        languageController.setEventBusRegistered(active);
        numberController.toggleEventBus(active);
        accountController.setEventBusRegistered(active);
        bankController.setEventBusRegistered(active);
        infoController.setEventBusRegistered(active);

        if (active && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        } else if (!active && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void showError(String errorMessage) {
        errorBarHandler.showMessage(errorBar, errorMessage);
    }

    /**
     * Hides the keyboard first. When sessionManager has no credentials it also hides the error bar
     * and may clear the session. LOGIN_TYPE_LANGUAGE hides the dimmer, info button and version
     * text, and the other three modes show them. Each case hands the animator the chosen
     * controller and its holder, followed by the other three mode holders. Any other LoginType
     * value changes nothing beyond those first steps.
     */
    public void switchLoginType(LoginType type) {
        DevLog.d("Switching to: ", type);

        keyboard.hideKeyboardFor(activity);

        if (!sessionManager.hasCredentials()) {
            // Hide error
            hideErrorBar();

            // Clear session
            clearSessionIfNeeded();
        }

        switch (type) {
            case LOGIN_TYPE_LANGUAGE:
                setOverlayVisible(false);
                setInfoButtonVisible(false);
                setVersionVisible(false);
                animator.crossFadeWithCallback(languageController, languageController.holder,
                        numberController.holder,
                        accountController.holder,
                        bankController.holder);
                break;
            case LOGIN_TYPE_NUMBER:
                setOverlayVisible(true);
                setInfoButtonVisible(true);
                setVersionVisible(true);
                animator.crossFadeWithCallback(numberController, numberController.holder,
                        languageController.holder,
                        accountController.holder,
                        bankController.holder);
                break;
            case LOGIN_TYPE_ACCOUNT:
                setOverlayVisible(true);
                setInfoButtonVisible(true);
                setVersionVisible(true);
                animator.crossFadeWithCallback(accountController, accountController.holder,
                        languageController.holder,
                        numberController.holder,
                        bankController.holder);
                break;
            case LOGIN_TYPE_BANK:
                setOverlayVisible(true);
                setInfoButtonVisible(true);
                setVersionVisible(true);
                animator.crossFadeWithCallback(bankController, bankController.holder,
                        languageController.holder,
                        numberController.holder,
                        accountController.holder);
                break;
        }
    }

    /**
     * Resets each child that exists, then hides the fingerprint popup, the keyboard, the lock view
     * (passing a null callback), the PIN prompt and the biometricHelper popup.
     */
    public void resetViews() {
        if (languageController != null) {
            languageController.onResume();
        }
        if (numberController != null) {
            numberController.releaseSmsStep();
        }
        if (accountController != null) {
            accountController.clearTokenState();
        }
        if (bankController != null) {
            bankController.onResume();
        }
        if (infoController != null) {
            infoController.onPause();
        }

        fingerprintManager.hideFingerprintDefault();
        keyboard.hideKeyboardFor(activity);
        setLockCallback(null);
        hidePinPrompt();
        hideBiometricPrompt();
    }

    public final void setOverlayVisible(boolean visible) {
        backgroundOverlay.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void setInfoButtonVisible(boolean visible) {
        infoButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void setVersionVisible(boolean visible) {
        textVersion.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void hideErrorBar() {
        errorBarHandler.hide(errorBar);
    }

    /**
     * Hides error bar and clears session if required.
     */
    public void resetLogin() {
        // Because defaultLoginType is always LOGIN_TYPE_BANK, the error bar and session reset run
        // on every call, unlike in switchLoginType where they depend on credentials. The steps
        // after it reopen all four switch locks and end in handleResumeExtras.
        if (defaultLoginType == LoginType.LOGIN_TYPE_BANK) {
            // Hide error
            hideErrorBar();

            // Clear session
            clearSessionIfNeeded();
        }

        languageController.resetClickLock();
        numberController.resetClickLock();
        accountController.resetClickLock();
        bankController.resetClickLock();

        // Hide info views
        infoController.hideHolder();

        keyboard.hideKeyboardFor(activity);

        // Handle extras
        handleResumeExtras();
    }

    public void clearSessionIfNeeded() {
        // A null bankController counts as having no banks, so a call before it exists takes the
        // clearing path whenever skip PIN is off.
        boolean hasBanks = bankController != null && bankController.hasBanks();

        // Clear session if Skip Pin is not enabled
        if (!sessionManager.isSkipPin() && !hasBanks) {
            // The session is kept when skip PIN is enabled or any bank is present. A cleared
            // session starts over with the bank list, so this runs again until it has arrived.
            loginManager.clearLocalData();
            loginManager.fetchBanks();
        }
    }

    public final void handleResumeExtras() {
        Intent intent = activity.getIntent();

        // A missing intent and missing extras both read as Bundle.EMPTY, so every flag below is
        // then false.
        Bundle bundle = intent != null && intent.getExtras() != null ? intent.getExtras() : Bundle.EMPTY;

        final boolean showDialog = bundle.getBoolean("EXTRA_SHOW_DIALOG", false);
        final boolean forceLogout = bundle.getBoolean("EXTRA_FORCE_LOGOUT", false);
        final boolean bankToken = bundle.getBoolean("EXTRA_BANK_READY", false);
        final boolean fromPush = bundle.getBoolean("EXTRA_FROM_PUSH", false);
        // googlePush is true whenever the google.message_id string extra is present, even without
        // EXTRA_FROM_PUSH.
        final boolean googlePush = bundle.getString("google.message_id") != null;

        DevLog.d("Login activity onResume extras:", bundle, showDialog, forceLogout, bankToken, fromPush, googlePush);

        for (String key : bundle.keySet()) {
            DevLog.d("Login activity onResume extra key:", key, "value:", bundle.get(key));
        }

        // tryBiometricLogin runs once on either branch. When it returns true its popup is showing
        // and no other route is taken on this resume.
        if (forceLogout) {
            if (!tryBiometricLogin()) {
                // Removing the extra keeps a later resume with the same intent from showing the
                // session-ended prompt again; the prompt gets no subtitle.
                activity.getIntent().removeExtra("EXTRA_FORCE_LOGOUT");

                showPinPrompt(activity.getResources().getString(R.string.ERR_session_ended), null);
            }
        } else if (!tryBiometricLogin()) {
            if (bankToken) {
                // Removed before renewal, so one intent triggers the bank session renewal only
                // once.
                activity.getIntent().removeExtra("EXTRA_BANK_READY");

                showSessionError();
            } else if (sessionManager.getPin() == null && !launchHandled) {
                // launchHandled limits this first-run navigation to once per initialize, even
                // though getPin stays null afterwards.
                launchHandled = true;

                // Do not handle extras and skip other actions
                startNavigation();
            } else if (fromPush || googlePush){
                // In the foreground the next screen opens directly. In the background it opens
                // directly only with a stored token, skip PIN on and an unprotected target;
                // otherwise showLoginView picks fingerprint or PIN.
                if (!sessionManager.isForeground()) {
                    if (sessionManager.getToken() != null && sessionManager.isSkipPin() && !isProtectedScreen()) {
                        startNextActivity();
                    } else {
                        showLoginView();
                    }
                } else {
                    startNextActivity();
                }
            } else {
                // Launch Home if skip pin is enabled
                if (sessionManager.getToken() != null && sessionManager.isSkipPin() && !isProtectedScreen()) {
                    // Example: token present, skip PIN on, next activity HomeActivity, so
                    // isProtectedScreen is false and Home is brought to front with
                    // REORDER_TO_FRONT. This start bypasses launchIntent and its transitionAllowed
                    // gate.
                    Intent nextIntent = new Intent(activity, HomeActivity.class);
                    nextIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    activity.startActivity(nextIntent);
                } else {
                    showLoginView();
                }
            }
        }
    }

    public void launchIntent(Intent intent, boolean overrideTransition) {
        // Needs a non-null activity and intent and no launch in the last 300 ms; a call inside
        // that window is dropped, not queued. overrideTransition selects the open animations.
        if (activity != null && intent != null && transitionAllowed) {
            transitionAllowed = false;

            // Go to corresponding screen
            activity.startActivity(intent);

            if (overrideTransition) {
                activity.overridePendingTransition(R.anim.anim_activity_open_in, R.anim.anim_activity_open_out);
            }

            // Re-enable transitions after a delay
            Handler handler = new Handler();
            // enableTransitions runs on the calling thread's Looper 300 ms later, which reopens
            // the gate.
            handler.postDelayed(this::enableTransitions, 300);
        }
    }

    public final void enableTransitions() {
        transitionAllowed = true;
    }

    public final void startNextActivity() {
        DevLog.d("Starting next activity: ", getNextActivityClass());

        // The current intent's extras, including any EXTRA_NEXT_ACTIVITY, are copied before the
        // two push markers are stripped, so those markers are not passed on. The launch goes
        // through launchIntent without the override animation and can be dropped by its gate.
        Intent nextIntent = new Intent(activity, getNextActivityClass());
        Intent intent = activity.getIntent();

        if (intent != null) {
            nextIntent.putExtras(intent);
        }

        nextIntent.removeExtra("EXTRA_FROM_PUSH");
        nextIntent.removeExtra("google.message_id");

        launchIntent(nextIntent, false);
    }

    public final void showSessionError() {
        // Show lock view
        showLockView();

        // Request new session
        loginManager.authorizeBank(sessionManager.getBankToken());
    }

    public void showLockView() {
        lockHandler.show(activity, rootView);
    }

    public void showLoginScreen() {
        // Show lock view
        showLockView();

        // Request new session
        loginManager.authenticateDevice();
    }

    public void showPinPrompt(String title, String subtitle) {
        // The dialog's completion callback reports success, which hides the prompt;
        // onPinCompleted(false) does nothing.
        pinPrompts.showDialog(activity, rootView, title, subtitle,
                () -> onPinCompleted(true));
    }

    public void hidePinPrompt() {
        pinPrompts.hide(null);
    }

    public final void onPinCompleted(boolean success) {
        if (success) {
            hidePinPrompt();
        }
    }

    public final boolean isProtectedScreen() {
        Class next = getNextActivityClass();

        // True only with credentials and a target among the seven listed screens; without
        // credentials every target is unprotected. Example: target SettingsActivity with
        // credentials gives true, so skip PIN no longer bypasses login.
        return sessionManager.hasCredentials() && (next == AddFundsActivity.class || next == BillsActivity.class || next == EstimateActivity.class || next == DeviceActivity.class || next == ServiceActivity.class || next == ServiceSubscriberActivity.class || next == SettingsActivity.class);
    }

    public void startNavigation() {
        if (sessionManager.getPin() == null && activity != null) {
            navigator.start(activity);
        }
    }

    /**
     * Extracts next activity class from intent extras.
     * @return non-null class.
     */
    public final Class getNextActivityClass() {
        // Find next activity
        Intent intent = activity.getIntent();
        Class nextActivity;

        // An absent extra and one that deserializes to null both end at HomeActivity.
        if (intent != null && intent.hasExtra("EXTRA_NEXT_ACTIVITY")) {
            nextActivity = (Class) intent.getSerializableExtra("EXTRA_NEXT_ACTIVITY");
        } else {
            nextActivity = HomeActivity.class;
        }

        if (nextActivity != null) {
            return nextActivity;
        }

        return HomeActivity.class;
    }

    public final void showLoginView() {
        DevLog.d("Show login view: " + sessionManager.isSkipPin(), isProtectedScreen());

        // Returns at once when skip PIN is on and the target is unprotected. Otherwise fingerprint
        // is preferred: if enabled and available, its popup appears after 200 ms. Else, with a
        // stored PIN, EnterPinActivity starts. With neither, nothing happens.
        if (sessionManager.isSkipPin() && !isProtectedScreen()) {
            return;
        }

        Class nextActivity = getNextActivityClass();

        Intent intent = activity.getIntent();
        DevLog.d("Will show login view: ", sessionManager.isUseFingerprint(), fingerprintManager.canShowFingerprint(activity), sessionManager.getPin() != null);

        // Fingerprint is checked first
        if (sessionManager.isUseFingerprint()
                && fingerprintManager.canShowFingerprint(activity)) {
            Handler handler = new Handler();
            handler.postDelayed(this::showFingerprintUnlock, 200);
        } else if (sessionManager.getPin() != null) {
            // Ask for the pin before moving on
            Intent nextIntent = new Intent(activity, EnterPinActivity.class);
            nextIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

            nextIntent.putExtra("EXTRA_NEXT_ACTIVITY", nextActivity);
            nextIntent.putExtra("EXTRA_PREVIOUS_ACTIVITY", activity.getClass());

            if (intent != null) {
                // The current extras are added after the two puts, so a same-named key there
                // replaces the value set above.
                nextIntent.putExtras(intent);
            }

            // Started directly rather than through launchIntent, so transitionAllowed does not
            // limit it.
            activity.startActivity(nextIntent);
        }
    }

    public final void showFingerprintUnlock() {
        fingerprintManager.showDefault(activity, rootView, "FINGERPRINT_UNLOCK_APP");
    }

    public boolean handlePendingActions() {
        // All five overlays are checked without stopping at the first, so one call can dismiss
        // several. It returns false only if none was showing. The fingerprint case also clears
        // sessionCleaner before hiding the popup.
        boolean handled = false;

        if (isInfoPending()) {
            loadInfoState();
            handled = true;
        }
        if (isLockPending()) {
            setLockCallback(null);
            handled = true;
        }
        if (isFingerprintPending()){
            clearFingerprintState();
            handled = true;
        }
        if (isPinPending()) {
            hidePinPrompt();
            handled = true;
        }
        if (isBiometricPending()) {
            hideBiometricPrompt();
            handled = true;
        }

       return handled;
    }

    /**
     * @return true if fingerprint default popup is displayed.
     */
    public boolean isFingerprintPending() {
        return fingerprintManager.isShowing();
    }

    public void clearFingerprintState() {
        sessionCleaner.clear();

        // Hide fingerprint
        fingerprintManager.hideFingerprintDefault();
    }

    /**
     * Whether info popup is visible.
     * @return true if info popup is visible.
     */
    public boolean isInfoPending() {
        return infoController.isVisible();
    }

    public void loadInfoState() {
        infoController.scheduleHide();
    }

    public boolean isLockPending() {
        return lockHandler.isShowing();
    }

    /**
     * Hides the lock view and passes the callback on to lockHandler.hide; callers pass null when
     * nothing should follow.
     */
    public void setLockCallback(Runnable callback) {
        lockHandler.hide(callback);
    }

    public boolean isPinPending() {
        return pinPrompts.isShowing();
    }

    public final void onInfoClicked(View view) {
        // Pops the info button with the same scale animation the number controller uses for its
        // error icon, then hides the keyboard and animates the info view in.
        SpringConfig config = new SpringConfig(0.2, 20.0);
        animator.animateScale(infoButton, 800, config, 0.5f, 1f);

        hideKeyboardAndInfo();
    }

    public void hideKeyboardAndInfo() {
        keyboard.hideKeyboardFor(activity);
        infoController.animateIn();
    }

    public boolean isBiometricPending() {
        return biometricHelper.isShowing();
    }

    public void hideBiometricPrompt() {
        biometricHelper.hidePopup(null);
    }

    @Subscribe
    public void onFingerprint(FingerprintHiddenEvent event) {
        // Delivered only while setActive(true) is in effect. It hides the keyboard only when the
        // event reports the popup shown and both keyboard and activity are set.
        if (keyboard != null && activity != null && event.isShown()) {
            DevLog.d("Fingerprint is shown: ", event.isShown());

            keyboard.hideKeyboardFor(activity);
        }
    }

    public boolean tryBiometricLogin() {
        // Returns true only when biometricHelper.isForceUpdate() is true, after showing its popup
        // with checkForUpdate as the callback. handleResumeExtras then skips all other routing for
        // that resume.
        if (biometricHelper.isForceUpdate()) {
            biometricHelper.showPopup(activity, rootView, this::checkForUpdate);
            return true;
        }
        return false;
    }

    public final void checkForUpdate() {
        // Acts only when the popup was accepted, opening the market URL stored in sessionManager;
        // a launch failure shows its message in the error bar.
        if (biometricHelper.isAccepted()) {
            String url = sessionManager.getMarketUrl();

            appUpdater.launchWithUrl(activity, "INTENT_TYPE_MARKET", url, new IntentLauncher.IntentCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure(String errorMessage) {
                    showError(errorMessage);
                }
            });
        }
    }
}
