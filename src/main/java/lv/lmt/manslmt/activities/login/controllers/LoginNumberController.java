/*
 * Drives the phone-number login mode: it checks the typed number, asks LoginManager for an SMS,
 * and when an SmsResult arrives over the EventBus it waits for the LoginViewController lock view
 * to close before opening the SMS code screen or showing the error. The parent LoginViewController
 * builds it and toggles its EventBus subscription. This controller calls back into the parent for
 * the error bar, the lock view, mode switches and the final launch. onLoginClicked returns early
 * while loadingState reports the LOGIN_GET_SMS step pending, and only onSmsResult or
 * releaseSmsStep release it here.
 */
package lv.lmt.manslmt.activities.login.controllers;

import android.app.Activity;
import android.content.Context;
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

import app.core.AnalyticsTracker;
import app.core.BaseController;
import app.core.KeyboardHelper;
import app.core.LoginManager;
import app.core.SecurityChecker;
import app.core.SmsResult;
import app.core.SpringConfig;
import app.core.ViewAnimator;
import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.activities.login.CodeSMSActivity;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.LoginType;
import lv.lmt.manslmt.utils.ResultStatus;
import lv.lmt.manslmt.utils.DevLog;
import lv.lmt.manslmt.utils.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class LoginNumberController implements BaseController {

    @BindView(R.id.login_include_number_mode) LinearLayout holder;
    @BindView(R.id.login_number_error_icon) ImageView errorIcon;
    @BindView(R.id.login_number_text_view) EditText numberInput;
    @BindView(R.id.login_number_button) RelativeLayout loginButton;
    @BindView(R.id.login_number_switch_account) TextView switchAccount;
    @BindView(R.id.login_number_switch_bank) TextView switchBank;
    @BindView(R.id.login_number_input_holder) LinearLayout numberHolder;

    public final LoginViewController loginViewController;

    public final Activity activity;

    /**
     * Set by either switch link and cleared only by resetClickLock or unlockClicks, so after one
     * switch every further switch tap is ignored until the parent resets it.
     */
    public boolean actionInProgress;

    @Inject Context context;
    @Inject StringUtils stringUtils;
    @Inject KeyboardHelper keyboard;
    @Inject LoginManager loginManager;
    @Inject ViewAnimator animator;
    @Inject SecurityChecker loadingState;
    @Inject AnalyticsTracker analytics;

    /**
     * Order matters: dependencies are injected first, ButterKnife then binds the views from the
     * activity, and only then are listeners attached, because bindClickListeners dereferences
     * those bound views.
     */
    public LoginNumberController(Activity activity, LoginViewController loginViewController) {
        this.loginViewController = loginViewController;
        this.activity = activity;

        actionInProgress = false;

        App.getAppComponent().visitLoginNumberController(this);

        ButterKnife.bind(this, activity);

        bindClickListeners();
    }

    /**
     * Called from LoginViewController.resetViews so that an interrupted SMS request does not leave
     * the login button ignoring taps.
     */
    public void releaseSmsStep() {
        loadingState.release(LoginManager.LoginStep.LOGIN_GET_SMS);
    }

    private void clearNumberInput() {
        numberInput.setText("");
    }

    private void resetErrorState() {
        loginViewController.hideErrorBar();
        errorIcon.setVisibility(View.GONE);
    }

    private void bindClickListeners() {
        loginButton.setOnClickListener(this::onLoginClicked);
        numberHolder.setOnClickListener(this::onNumberHolderClicked);
        switchAccount.setOnClickListener(this::onSwitchAccountClicked);
        switchBank.setOnClickListener(this::onSwitchBankClicked);
    }

    /**
     * An empty field does nothing, not even an error; a non-empty string rejected by
     * isValidPhoneNumber shows the format error instead of sending a request.
     */
    private void onLoginClicked(View view) {
        if (loadingState.isPending(LoginManager.LoginStep.LOGIN_GET_SMS)) {
            return;
        }

        String number = numberInput.getText().toString();

        DevLog.d("Login clicked: ", number, numberInput.getText().toString());

        // Validate input
        if (number.length() > 0) {
            if (stringUtils.isValidPhoneNumber(number)) {
                // The lock view is shown before the request, so when onSmsSent later reads
                // isLockPending it finds it true and the result is acted on.
                loginViewController.showLockView();
                keyboard.hideKeyboardDelayed(numberInput);
                loginManager.requestSms(number);
                resetErrorState();
            } else {
                showError(context.getResources().getString(R.string.ERR_number_format));
            }
        }
    }

    /**
     * A tap anywhere on the input holder focuses the field and opens the keyboard, not only a tap
     * on the field itself.
     */
    private void onNumberHolderClicked(View view) {
        numberInput.requestFocusFromTouch();
        keyboard.showKeyboardDelayed(numberInput);
    }

    private void onSwitchAccountClicked(View view) {
        if (!actionInProgress) {
            actionInProgress = true;

            analytics.logEvent("credentials_login_clicked");

            loginViewController.switchLoginType(LoginType.LOGIN_TYPE_ACCOUNT);
        }
    }

    private void onSwitchBankClicked(View view) {
        if (!actionInProgress) {
            actionInProgress = true;

            analytics.logEvent("bank_login_clicked");

            loginViewController.switchLoginType(LoginType.LOGIN_TYPE_BANK);
        }
    }

    private void showError(String message) {
        loginViewController.showError(message);
        // Shows the message in the parent's error bar, then pops the error icon by scaling it from
        // 0.5 to 1 with a duration argument of 800 and the same spring settings the info button
        // uses.
        SpringConfig config = new SpringConfig(0.2, 20.0);
        animator.animateScale(errorIcon, 800, config, 0.5f, 1f);
        errorIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Called by LoginViewController.resetLogin to make the switch links respond again.
     */
    public void resetClickLock() {
        actionInProgress = false;
    }

    /**
     * Overrides BaseController with the same effect as resetClickLock.
     */
    @Override
    public void unlockClicks() {
        actionInProgress = false;
    }

    @Subscribe
    public void onSmsSent(SmsResult smsResult) {
        DevLog.d("SMS sent: ", smsResult.getStatus(), smsResult.getMessage(), loginViewController.isLockPending());

        final boolean lockPending = loginViewController.isLockPending();

        loginViewController.setLockCallback(() -> onSmsResult(lockPending, smsResult));
    }

    /**
     * Called when login request ends.
     */
    public final void onSmsResult(boolean lockPending, SmsResult smsResult) {
        // The step is released whatever the outcome, so the login button works again after a
        // failure or when the lock view was not showing.
        loadingState.release(LoginManager.LoginStep.LOGIN_GET_SMS);

        // When the lock view was not showing as the result arrived, neither the code screen nor an
        // error is shown.
        if (lockPending) {
            if (smsResult.getStatus().equals(ResultStatus.STATUS_SUCCESS)) {
                openCodeScreen();
            } else {
                showError(smsResult.getMessage());
            }
        }
    }

    public void toggleEventBus(boolean toggle) {
        // Registers only when not registered and unregisters only when registered, so repeated
        // calls with the same flag change nothing.
        if (toggle && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        } else if (!toggle && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public final void openCodeScreen() {
        // Go to code screen
        String number = numberInput.getText().toString();
        // The number is read before the delay and travels in the intent as EXTRA_NUMBER, so
        // clearing the field in startSmsActivity does not lose it.
        Intent intent = new Intent(activity, CodeSMSActivity.class);
        intent.putExtra("EXTRA_NUMBER", number);

        // Clear input after some time
        // allow animation to finish
        Handler handler = new Handler();
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread; the delay is 200 ms.
        handler.postDelayed(() -> startSmsActivity(number, intent), 200);
    }

    public final void startSmsActivity(String number, Intent intent) {
        DevLog.d("Starting SMS activity for number: ", number, numberInput.getText().toString(), numberInput.getText());

        // The field is cleared even when launchIntent drops the launch because another one started
        // within its 300 ms window.
        clearNumberInput();
        loginViewController.launchIntent(intent, true);
    }

}
