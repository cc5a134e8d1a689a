/*
 * Runs a two-step PIN creation screen: a hidden EditText takes the digits, and onTextChanged
 * mirrors them into four dot views and checks for a complete four-character PIN. The first entry
 * is held in firstPin, the second must match it, and a mismatch starts over. On a match, the
 * screen may offer fingerprint enrolment whose callback finishes setup; either path ends in
 * completePinSetup, which saves to SessionPreferences and opens HomeActivity. Stopping the screen
 * or resuming it a second time ends it.
 */
package lv.lmt.manslmt.activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.activities.home.HomeActivity;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.utils.DevLog;

import app.core.BaseActivity;
import app.core.Endpoints;
import app.core.FingerprintController;
import app.core.FingerprintHiddenEvent;
import app.core.KeyboardHelper;
import app.core.SessionPreferences;

import org.greenrobot.eventbus.Subscribe;

public class CreatePinActivity extends BaseActivity implements TextWatcher, View.OnClickListener {
    @Inject SessionPreferences pinManager;
    @Inject KeyboardHelper keyboardHelper;
    @Inject ErrorBarHandler errorBarHandler;
    @Inject FingerprintController fingerprintManager;
    @Inject Endpoints sessionTracker;
    @BindView(R.id.login_create_pin_code_toolbar) Toolbar toolbar;
    @BindView(R.id.login_create_pin_code_1) TextView smsCode1;
    @BindView(R.id.login_create_pin_code_2) TextView smsCode2;
    @BindView(R.id.login_create_pin_code_3) TextView smsCode3;
    @BindView(R.id.login_create_pin_code_4) TextView smsCode4;
    @BindView(R.id.login_create_pin_info_text) TextView infoText;
    @BindView(R.id.login_create_pin_title_text) TextView titleText;
    @BindView(R.id.login_create_pin_hidden_input) EditText inputController;
    @BindView(R.id.login_create_pin_error_bar) LinearLayout pinError;
    @BindView(R.id.login_create_pin_switch) SwitchCompat pinSwitch;
    @BindView(R.id.create_pin_root) RelativeLayout rootView;
    /**
     * Set on the first onResume; any later resume treats the screen as returned to and finishes
     * it.
     */
    public boolean resumedOnce;
    /**
     * The four dot TextViews in display order; null until setupViews fills it.
     */
    public ArrayList pinDots;
    /**
     * PIN from the first round, or null while waiting for the first entry; the second entry is
     * compared against it.
     */
    public String firstPin;
    /**
     * Set by onPause and cleared by onResume.
     */
    public boolean paused;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_pin);
        App.getAppComponent().visitCreatePinActivity(this);
        ButterKnife.bind(this);
        initialize();
    }

    private void initialize() {
        resumedOnce = false;
        setupToolbar();
        setupViews();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_lmt_logo_small);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void setupViews() {
        smsCode1.setOnClickListener(this);
        smsCode2.setOnClickListener(this);
        smsCode3.setOnClickListener(this);
        smsCode4.setOnClickListener(this);
        // pinDots is still null here, so this only empties the hidden input.
        clearPinDots();
        pinDots = new ArrayList<>();
        pinDots.add(smsCode1);
        pinDots.add(smsCode2);
        pinDots.add(smsCode3);
        pinDots.add(smsCode4);
        inputController.addTextChangedListener(this);
        inputController.post(this::showKeyboard);
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    private void showKeyboard() {
        inputController.requestFocusFromTouch();
        keyboardHelper.showKeyboardDelayed(inputController);
    }

    @Override public void onClick(View v) {
        inputController.requestFocusFromTouch();
        keyboardHelper.showKeyboardDelayed(inputController);
    }

    @Override public void afterTextChanged(Editable s) { }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    /**
     * Clearing the input with setText("") calls back into here with empty text, which blanks the
     * dots and returns early from onPinEntered.
     */
    @Override public void onTextChanged(CharSequence text, int start, int before, int count) {
        updatePinDots(text.toString());
        onPinEntered(text.toString());
    }

    /**
     * Shows a dot in each position the PIN has reached; for "12" the first two views get a dot and
     * the last two are emptied. Null counts as empty.
     */
    public void updatePinDots(String pin) {
        if (pin == null) pin = "";
        for (int i = 0; i < pinDots.size(); i++) {
            String text = pin.length() > i ? "•" : "";
            ((TextView)pinDots.get(i)).setText(text);
        }
    }

    /**
     * Ignores anything but exactly four characters. Example: entering 1234 stores it and switches
     * to the confirm texts; entering 1235 next clears firstPin and shows the mismatch error, so
     * the user starts again from the first texts; entering 1234 twice in a row reaches the final
     * step.
     */
    private void onPinEntered(String pin) {
        if (pin == null || pin.length() != 4) return;
        if (firstPin == null) {
            DevLog.d("First PIN entered: ");
            clearPinDots();
            hideErrorBar();
            firstPin = pin;
            titleText.setText(R.string.TXT_create_pin_title_2);
            infoText.setText(R.string.TXT_create_pin_info_2);
            return;
        }
        if (!firstPin.equals(pin)) {
            DevLog.d("PIN not equal - try again: ");
            clearPinDots();
            showError(getResources().getString(R.string.ERR_pin_not_equal));
            firstPin = null;
            titleText.setText(R.string.TXT_create_pin_title_1);
            infoText.setText(R.string.TXT_create_pin_info_1);
            return;
        }
        DevLog.d("Pin entered correctly: ");
        if (!maybePromptFingerprint()) completePinSetup();
    }

    /**
     *
     * @return True, if fingerprint can be prompted.
     */
    public final boolean maybePromptFingerprint() {
        // Returns false when fingerprint use is already on or the controller says it cannot be
        // shown; the caller then completes setup directly. Otherwise the prompt opens 200 ms after
        // the keyboard hide is requested.
        if (pinManager.isUseFingerprint() || !fingerprintManager.canShowFingerprint(this)) return false;
        // Prompt fingerprint scanner.
        clearPinDots();
        keyboardHelper.hideKeyboardDelayed(inputController);
        new Handler().postDelayed(this::promptFingerprint, 200);
        return true;
    }

    public final void promptFingerprint() {
        fingerprintManager.showWithCallback(this, rootView, "FINGERPRINT_REGISTER", this::onFingerprintAccepted);
    }

    public final void onFingerprintAccepted() {
        // A result arriving while paused changes nothing; otherwise fingerprint use is saved as
        // whatever isAuthenticated reports at this moment, and setup completes either way.
        if (paused) return;
        // Mark fingerprint enabled, and complete initialization.
        pinManager.setUseFingerprint(fingerprintManager.isAuthenticated());
        completePinSetup();
    }

    private void completePinSetup() {
        // Save pin to device.
        pinManager.registerUnlockTime();
        // Falls back to the stored PIN when firstPin is null, as when onResume finds a PIN already
        // saved.
        pinManager.setPin(firstPin != null ? firstPin : pinManager.getPin());
        pinManager.setSkipPin(pinSwitch.isChecked());
        // Load next screen.
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.anim_activity_open_in, R.anim.anim_activity_open_out);
    }

    private void clearPinDots() {
        inputController.setText("");
        if (pinDots == null) return;
        for (Object o: pinDots) {
            ((TextView) o).setText("");
        }
    }

    private void hideErrorBar() {
        errorBarHandler.hide(pinError);
    }

    private void showError(String errorMessage) {
        errorBarHandler.showMessage(pinError, errorMessage);
    }

    @Override public void onBackPressed() {
        DevLog.d("On back pressed: ", fingerprintManager.isShowing());
        // If fingerprint is shown, hide instead of going back.
        if (fingerprintManager.isShowing()) {
            fingerprintManager.hideFingerprintDefault();
            return;
        }
        // Only reached with no fingerprint prompt open; after the default back action it calls
        // Endpoints.reset() and hides the keyboard.
        super.onBackPressed();
        sessionTracker.reset();
        keyboardHelper.hideKeyboardFor(this);
        overridePendingTransition(R.anim.anim_activity_close_in, R.anim.anim_activity_close_out);
    }

    @Override public void onStop() {
        super.onStop();
        // If the prompt is still open when the screen stops, the entered PIN is saved and the
        // fingerprint declined before the screen finishes.
        if (fingerprintManager.isShowing()) {
            pinManager.setPin(firstPin != null ? firstPin : pinManager.getPin());
            fingerprintManager.declineFingerprint();
        }
        // Finishing on every stop means leaving the app abandons the creation screen rather than
        // returning to it.
        finish();
    }

    @Override public void onResume() {
        super.onResume();
        paused = false;
        // On any resume after the first, the prompt is hidden and the screen finishes; execution
        // still continues to the checks below.
        if (resumedOnce) {
            fingerprintManager.hideFingerprintDefault();
            finish();
        }
        resumedOnce = true;
        // A PIN already stored in SessionPreferences sends the user straight through
        // completePinSetup to HomeActivity.
        if (pinManager.getPin() != null) {
            completePinSetup();
        }
    }

    @Override public void onPause() {
        super.onPause();
        paused = true;
    }

    /**
     * Receives FingerprintHiddenEvent from the event bus; the null checks cover an event arriving
     * before injection and binding or after unbinding.
     */
    @Subscribe public void onFingerprint(FingerprintHiddenEvent ev) {
        DevLog.d("Fingerprint is hidden: ", !ev.isShown());
        // Show keyboard for user on fingerprint hiding.
        if (inputController != null && keyboardHelper != null && !ev.isShown()) {
            inputController.requestFocusFromTouch();
            keyboardHelper.showKeyboardDelayed(inputController);
        }
    }
}
