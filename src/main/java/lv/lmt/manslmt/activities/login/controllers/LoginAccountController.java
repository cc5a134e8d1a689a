/*
 * Drives the account-and-password sign-in panel of the login screen. The constructor injects
 * collaborators, binds the views and wires the click handlers. A login tap sends both fields to
 * the login manager and shows the lock view. The LoginEvent that comes back reaches this object
 * only while it is registered on EventBus, and its handling is deferred to the lock view's
 * callback. That callback then shows an error, or clears the inputs and opens the terms or
 * PIN-creation screen after 400 ms.
 */
package lv.lmt.manslmt.activities.login.controllers;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.activities.login.CreatePinActivity;
import lv.lmt.manslmt.activities.login.TermsActivity;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.LoginType;
import lv.lmt.manslmt.utils.ResultStatus;
import lv.lmt.manslmt.utils.DevLog;

import app.core.AnalyticsTracker;
import app.core.BaseController;
import org.greenrobot.eventbus.EventBus;
import app.core.LoginEvent;
import app.core.LoginManager;
import app.core.KeyboardHelper;
import app.core.SecurityChecker;
import app.core.SpringConfig;
import org.greenrobot.eventbus.Subscribe;
import app.core.ViewAnimator;

public class LoginAccountController implements BaseController {

    @BindView(R.id.login_account_text_view) EditText inputText;
    @BindView(R.id.login_account_button) RelativeLayout loginButton;
    @BindView(R.id.login_include_account_mode) LinearLayout holder;
    @BindView(R.id.login_account_input_holder) LinearLayout inputHolder;
    @BindView(R.id.login_account_password_holder) LinearLayout passwordHolder;
    @BindView(R.id.login_account_switch_number) TextView switchNumber;
    @BindView(R.id.login_account_switch_bank) TextView switchBank;
    @BindView(R.id.login_account_password) EditText passwordText;

    @BindView(R.id.login_account_error_icon) ImageView inputError;
    @BindView(R.id.login_password_error_icon) ImageView passwordError;

    @Inject
    LoginManager authService;

    @Inject
    AnalyticsTracker analytics;

    @Inject
    ViewAnimator animator;

    @Inject
    KeyboardHelper keyboard;

    @Inject
    SecurityChecker loadingState;

    /**
     * Shared login screen controller, used here for the error bar, the lock view, mode switching
     * and launching the next screen.
     */
    public final LoginViewController viewController;
    public final Activity activity;
    /**
     * Only the two mode-switch handlers check and set this flag, so a second tap on either is
     * ignored until unlockClicks or resetClickLock sets it back to false; the login button does
     * not use it.
     */
    public boolean clickLocked;

    public LoginAccountController(Activity activity, LoginViewController viewController) {
        this.viewController = viewController;
        this.activity = activity;

        clickLocked = false;

        //Inject components and bind dependencies
        App.getAppComponent().visitLoginAccountController(this);
        // Binding must come before bindClicks, because bindClicks calls methods on the bound view
        // fields and would hit null views if it ran first.
        ButterKnife.bind(this, activity);
        bindClicks();
    }

    private void showError(String error) {
        viewController.showError(error);
        // Both icons get the same scale animation from 0.5f to 1f and are made visible together,
        // so one failure marks both fields; the message text goes to the shared error bar.
        animator.animateScale(inputError, 800, new SpringConfig(0.2, 20), 0.5f, 1f);
        animator.animateScale(passwordError, 800, new SpringConfig(0.2, 20), 0.5f, 1f);
        inputError.setVisibility(View.VISIBLE);
        passwordError.setVisibility(View.VISIBLE);
    }

    private void hideError() {
        viewController.hideErrorBar();
        inputError.setVisibility(View.GONE);
        passwordError.setVisibility(View.GONE);
    }

    //Area for binding click listeners

    private void bindClicks() {
        loginButton.setOnClickListener(this::onLoginClick);
        inputHolder.setOnClickListener(this::onInputHolderClick);
        passwordHolder.setOnClickListener(this::onPasswordHolderClick);
        switchNumber.setOnClickListener(this::onSmsSwitchClick);
        switchBank.setOnClickListener(this::onBankSwitchClick);
    }

    private void onLoginClick(View view) {
        // While the token step is marked pending, taps do nothing; handleLoginResult and
        // clearTokenState release that step.
        if (!loadingState.isPending(LoginManager.LoginStep.LOGIN_GET_TOKEN)) {
            String myInputText = inputText.getText().toString();
            String myPasswordText = passwordText.getText().toString();

            DevLog.d("Login clicked: ", myInputText, inputText.getText().toString());
            // If either field is empty, the tap is dropped silently, with no request and no error.
            // For example, account "abc" with an empty password does nothing.
            if (myInputText.length() > 0 && myPasswordText.length() > 0) {
                hideError();
                authService.loginWithCredentials(myInputText, myPasswordText);
                keyboard.hideKeyboardFor(activity);
                // The lock view is shown after the request starts; onLogin later reads
                // isLockPending to learn whether a tap like this one started the wait.
                viewController.showLockView();
            }
        }
    }

    private void onInputHolderClick(View view) {
        // requestFocusFromTouch gives the field focus even in touch mode, and then the keyboard is
        // opened for it with a delay.
        inputText.requestFocusFromTouch();
        keyboard.showKeyboardDelayed(inputText);
    }

    private void onPasswordHolderClick(View view) {
        passwordText.requestFocusFromTouch();
        keyboard.showKeyboardDelayed(passwordText);
    }

    private void onSmsSwitchClick(View view) {
        if (!clickLocked) {
            clickLocked = true;
            analytics.logEvent("sms_login_clicked");
            // The lock stays set after switching, so a further switch tap is dropped until the
            // lock is released.
            viewController.switchLoginType(LoginType.LOGIN_TYPE_NUMBER);
        }
    }

    public final void openTerms() {
        viewController.launchIntent(new Intent(activity, TermsActivity.class), true);
    }

    @Override
    public void unlockClicks() {
        clickLocked = false;
    }

    public final void resetAndOpenTerms() {
        clearInputsOnUiThread();
        // Clearing is queued on the UI thread first, and the terms screen opens 400 ms later. new
        // Handler() binds to the calling thread's Looper, so the caller's thread must have one.
        new Handler().postDelayed(this::openTerms, 400);
    }

    public final void clearInputsOnUiThread() {
        // runOnUiThread runs clearInputs at once when already on the UI thread, and otherwise
        // posts it there.
        activity.runOnUiThread(this::clearInputs);
    }

    public final void clearInputs() {
        DevLog.d("Clearing input: ",
                inputText.getText().toString(),
                ((EditText) activity.findViewById(R.id.login_account_text_view)).getText().toString()
        );
        // Both fields are emptied through setText and then through their Editable. The account
        // field is also looked up again by id and cleared the same way.
        inputText.setText("");
        passwordText.setText("");

        inputText.getText().clear();
        passwordText.getText().clear();

        ((EditText) activity.findViewById(R.id.login_account_text_view)).setText("");
        ((EditText) activity.findViewById(R.id.login_account_text_view)).getText().clear();

        DevLog.d("Cleared input: ",
                inputText.getText().toString(),
                passwordText.getText().toString(),
                ((EditText) activity.findViewById(R.id.login_account_text_view)).getText().toString()
        );
    }

    @Subscribe
    public void onLogin(LoginEvent loginEvent) {
        // The lock state is read when the event arrives and passed into the callback, so
        // handleLoginResult uses that value rather than the state at the time the callback runs.
        boolean wasLoginClicked = viewController.isLockPending();

        // No work happens here; the view controller decides when to run the callback.
        viewController.setLockCallback(() -> handleLoginResult(loginEvent, wasLoginClicked));
    }

    public final void onBankSwitchClick(View view) {
        if (!clickLocked) {
            clickLocked = true;
            analytics.logEvent("bank_login_clicked");
            viewController.switchLoginType(LoginType.LOGIN_TYPE_BANK);
        }
    }

    /**
     * Releases the token step before any branching, so the onLoginClick guard opens again whatever
     * the outcome. If the lock view was not pending, the event is otherwise ignored. A successful
     * status with a null result does nothing further. A success whose result has new accepts goes
     * to terms, and any other success goes to PIN creation. A non-success status shows its message
     * in the error bar.
     */
    public final void handleLoginResult(LoginEvent loginEvent, boolean wasLoginClicked) {
        DevLog.d("Login event: ", loginEvent.getStatus(), loginEvent.getResult(), loginEvent.getMessage(), wasLoginClicked);

        //Reset flags
        loadingState.release(LoginManager.LoginStep.LOGIN_GET_TOKEN);

        if (wasLoginClicked) {
            if (loginEvent.getStatus().equals(ResultStatus.STATUS_SUCCESS)) {
                if (loginEvent.getResult() != null) {
                    if (loginEvent.getResult().hasNewAccepts()) {
                        resetAndOpenTerms();
                    } else {
                        resetAndOpenPin();
                    }
                }
            } else {
                showError(loginEvent.getMessage());
            }
        }
    }

    public final void openCreatePin() {
        viewController.launchIntent(new Intent(activity, CreatePinActivity.class), true);
    }

    /**
     * Same release as in handleLoginResult, so the next login tap passes the pending check.
     */
    public void clearTokenState() {
        loadingState.release(LoginManager.LoginStep.LOGIN_GET_TOKEN);
    }

    public void resetClickLock() {
        clickLocked = false;
    }

    /**
     * The isRegistered checks make repeated calls with the same flag change nothing.
     */
    public void setEventBusRegistered(boolean eventBusRegistered) {
        if (eventBusRegistered && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        } else if (!eventBusRegistered && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public final void resetAndOpenPin() {
        clearInputsOnUiThread();
        // Same pattern as resetAndOpenTerms: inputs are cleared on the UI thread, then the PIN
        // screen is launched 400 ms later through a Handler on the calling thread.
        new Handler().postDelayed(this::openCreatePin, 400);
    }
}
