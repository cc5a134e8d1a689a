/*
 * Checks a stored four-character PIN before letting the user continue. The hidden EditText drives
 * four dot views through onTextChanged, and a full entry is compared with
 * SessionPreferences.getPin(). A match resets the wrong-PIN count, opens nextActivity
 * (HomeActivity by default) and marks the session unlocked, while repeated failures leave through
 * onBackPressed. Intent extras, reread on every resume, set clearPin, nextActivity and
 * previousActivity, which onBackPressed uses to choose between starting previousActivity and the
 * default back action.
 */
package lv.lmt.manslmt.activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import app.core.KeyboardHelper;
import app.core.SessionPreferences;

public class EnterPinActivity extends BaseActivity implements TextWatcher, View.OnClickListener {
    @Inject SessionPreferences pinManager;
    @Inject KeyboardHelper keyboardHelper;
    @Inject ErrorBarHandler errorBarHandler;
    @Inject Endpoints sessionTracker;
    @BindView(R.id.login_enter_pin_code_toolbar) Toolbar toolbar;
    @BindView(R.id.login_enter_pin_code_1) TextView smsCode1;
    @BindView(R.id.login_enter_pin_code_2) TextView smsCode2;
    @BindView(R.id.login_enter_pin_code_3) TextView smsCode3;
    @BindView(R.id.login_enter_pin_code_4) TextView smsCode4;
    @BindView(R.id.login_enter_pin_title_text) TextView titleText;
    @BindView(R.id.login_enter_pin_hidden_input) EditText inputController;
    @BindView(R.id.login_enter_pin_error_bar) LinearLayout pinError;
    @BindView(R.id.enter_pin_root) RelativeLayout rootView;
    /**
     * Screen opened after a correct PIN; null means HomeActivity.
     */
    public Class nextActivity;
    /**
     * Screen started on back; null lets back fall through to the default back action after
     * clearing the unlock date.
     */
    public Class previousActivity;
    public boolean wasResumed;
    /**
     * When true, going back calls Endpoints.reset().
     */
    public boolean clearPin = true;
    public ArrayList pinDots;


    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_pin);
        App.getAppComponent().visitEnterPinActivity(this);
        ButterKnife.bind(this);
        initialize();
    }

    private void initialize() {
        wasResumed = false;
        readIntentExtras();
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
        pinDots = new ArrayList<>();
        pinDots.add(smsCode1);
        pinDots.add(smsCode2);
        pinDots.add(smsCode3);
        pinDots.add(smsCode4);
        DevLog.d("Initializing views");
        inputController.addTextChangedListener(this);
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    @Override public void onClick(View v) {
        inputController.requestFocusFromTouch();
        keyboardHelper.showKeyboardDelayed(inputController);
    }

    @Override public void afterTextChanged(Editable s) { }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override public void onTextChanged(CharSequence text, int start, int before, int count) {
        updatePinDots(text.toString());
        onPinEntered(text.toString());
    }

    public void updatePinDots(String pin) {
        if (pin == null) pin = "";
        for (int i = 0; i < pinDots.size(); i++) {
            // For "123" the first three views show the dot string resource and the fourth is
            // emptied; null input counts as empty.
            String text = pin.length() > i ? getResources().getString(R.string.TXT_enter_pin_dot) : "";
            ((TextView)pinDots.get(i)).setText(text);
        }
    }

    private void onPinEntered(String pin) {
        if (pin == null || pin.length() != 4) return;
        // A missing stored PIN counts as a wrong entry, so no input can pass.
        String savedPin = pinManager.getPin();
        if (savedPin == null || !savedPin.equals(pin)) {
            DevLog.d("PIN not equal - try again: ");
            // The fifth wrong PIN in a row ends the session as back does, so the user logs in again.
            pinManager.setWrongPinCount(pinManager.getWrongPinCount() + 1);
            // Example: a stored count of 3 becomes 4 on a miss and the user retries; the next miss
            // makes 5 and returns to LoginActivity.
            if (pinManager.getWrongPinCount() >= 5) {
                clearPin = true;
                previousActivity = LoginActivity.class;
                onBackPressed();
                return;
            }
            // Emptying the input re-enters onTextChanged with empty text, which blanks the dots.
            inputController.setText("");
            showError(getResources().getString(R.string.ERR_pin_wrong));
            return;
        }
        DevLog.d("Pin entered correctly: ");
        pinManager.setWrongPinCount(0);
        hideErrorBar();
        // The unlocked flag is set after the next screen is started and this one is finished.
        openNextActivity();
        pinManager.setUnlocked(true);
    }

    public final void showKeyboard() {
        inputController.requestFocusFromTouch();
        keyboardHelper.showKeyboardDelayed(inputController);
    }

    private void hideErrorBar() {
        errorBarHandler.hide(pinError);
    }

    private void showError(String errorMessage) {
        errorBarHandler.showMessage(pinError, errorMessage);
    }

    @Override public void onBackPressed() {
        DevLog.d("On back pressed: ", nextActivity, previousActivity, clearPin);
        // Runs before navigation, for both the previousActivity branch and the default branch.
        if (clearPin) sessionTracker.reset();
        keyboardHelper.hideKeyboardFor(this);
        if (previousActivity != null) {
            Intent intent = new Intent(this, previousActivity);
            // REORDER_TO_FRONT brings an existing instance of previousActivity forward instead of
            // stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("EXTRA_SKIP_PIN", false);
            startActivity(intent);
            finish();
        }
        else {
            pinManager.setUnlockDate(-1L);
            super.onBackPressed();
        }
        overridePendingTransition(R.anim.anim_activity_close_in, R.anim.anim_activity_close_out);
    }

    @Override public void onResume() {
        super.onResume();
        // Rereading extras on each resume restores clearPin and previousActivity from the intent,
        // overwriting values set by failed entries.
        readIntentExtras();
        DevLog.d("Enter pin resumed: ",
                wasResumed,
                pinManager.isSkipPin(),
                previousActivity,
                nextActivity);
        if (inputController != null) {
            inputController.clearFocus();
            // Dropping focus first lets showKeyboard request it again after the 200 ms delay.
            inputController.postDelayed(this::showKeyboard, 200);
        }
        // Returning to this screen a second time without skip-PIN on makes back reset the session
        // and go to LoginActivity.
        if (wasResumed && !pinManager.isSkipPin()) {
            clearPin = true;
            previousActivity = LoginActivity.class;
        }
        wasResumed = true;
    }

    public final void readIntentExtras() {
        Intent intent = getIntent();
        // A missing intent or a missing extra makes clearPin true.
        clearPin = intent == null || intent.getBooleanExtra("EXTRA_CLEAR_PIN", true);
        nextActivity = intent != null && intent.hasExtra("EXTRA_NEXT_ACTIVITY") ? (Class) intent.getSerializableExtra("EXTRA_NEXT_ACTIVITY") : null;
        // With clearPin true the back target is LoginActivity; since a null intent forces clearPin
        // true, intent is never null when hasExtra is called here.
        previousActivity = clearPin ? LoginActivity.class : intent.hasExtra("EXTRA_PREVIOUS_ACTIVITY") ? (Class) intent.getSerializableExtra("EXTRA_PREVIOUS_ACTIVITY") : null;
        DevLog.d("Enter PIN extras: ",
                clearPin,
                nextActivity,
                previousActivity,
                intent != null && intent.hasExtra("EXTRA_NEXT_ACTIVITY"));
    }

    public final void openNextActivity() {
        DevLog.d("Starting activity: ", nextActivity, previousActivity, clearPin);
        Class nextActivity = this.nextActivity == null ? HomeActivity.class : this.nextActivity;
        Intent intent = new Intent(this, nextActivity);
        // putExtras copies every incoming extra afterwards, so an incoming EXTRA_SKIP_PIN replaces
        // this false value.
        intent.putExtra("EXTRA_SKIP_PIN", false);
        if (getIntent() != null) intent.putExtras(getIntent());
        startActivity(intent);
        finish();
        // The presence of EXTRA_UNLOCKED, not its value, selects the closing animation over the
        // opening one.
        if (getIntent() != null && getIntent().hasExtra("EXTRA_UNLOCKED")) {
            overridePendingTransition(R.anim.anim_activity_close_in, R.anim.anim_activity_close_out);
        }
        else {
            overridePendingTransition(R.anim.anim_activity_open_in, R.anim.anim_activity_open_out);
        }
    }
}
