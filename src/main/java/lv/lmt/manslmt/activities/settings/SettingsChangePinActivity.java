/*
 * Lets the user set a new four-digit PIN by typing it twice into a hidden input whose text is
 * mirrored as dots in four code views. Each text change redraws the dots and runs checkPin. The
 * first complete entry is kept in enteredPin and the prompts switch to confirmation. A mismatch
 * resets to the first-entry state and shows an error bar, while a match stores the PIN and returns
 * to SettingsActivity. Back, toolbar navigation and success all leave through openSettings, and
 * onCreate must set the layout, inject and bind before any setup touches fields.
 */
package lv.lmt.manslmt.activities.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import javax.inject.Inject;

import androidx.activity.OnBackPressedCallback;
import app.core.BaseActivity;
import app.core.KeyboardHelper;
import app.core.SessionPreferences;
import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.utils.DevLog;

public class SettingsChangePinActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

    @BindView(R.id.settings_change_pin_toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView title;
    @BindView(R.id.settings_change_pin_code_1)
    TextView smsCode1;
    @BindView(R.id.settings_change_pin_code_2)
    TextView smsCode2;
    @BindView(R.id.settings_change_pin_code_3)
    TextView smsCode3;
    @BindView(R.id.settings_change_pin_code_4)
    TextView smsCode4;

    @BindView(R.id.settings_change_pin_info_text)
    TextView infoText;
    @BindView(R.id.settings_change_pin_title_text)
    TextView titleText;

    @BindView(R.id.settings_change_pin_hidden_input)
    EditText inputController;

    @BindView(R.id.settings_change_pin_error_bar)
    LinearLayout pinError;

    @Inject
    KeyboardHelper keyboardUtils;
    @Inject
    SessionPreferences pinStorage;
    @Inject
    ErrorBarHandler errorBarHandler;

    /**
     * Raw list of the four code views in display order, filled in setupCodeViews; updateCodeDots
     * indexes it directly, so it must be built before the first text change.
     */
    public ArrayList codeViews;
    /**
     * Holds the first complete entry; null means the screen is still waiting for the first PIN.
     */
    public String enteredPin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_change_pin);
        App.getAppComponent().visitSettingsChangePinActivity(this);
        ButterKnife.bind(this);
        setupToolbar();
        setupCodeViews();
        // System back goes to settings without the success dialog, the same route as toolbar
        // navigation.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                backToSettingsFrom(SettingsChangePinActivity.this);
            }
        });

    }

    private void showPinError(String message) {
        errorBarHandler.showMessage(pinError, message);
    }

    /**
     * Static bridge so the anonymous back callback can reach the private backToSettings.
     */
    public static void backToSettingsFrom(SettingsChangePinActivity activity) {
        activity.backToSettings();
    }

    private void backToSettings() {
        openSettings(false);
    }

    private void hidePinError() {
        errorBarHandler.hide(pinError);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            if (title != null)
                title.setText(R.string.TXT_change_pin_title);
        }
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void setupCodeViews() {
        smsCode1.setOnClickListener(this);
        smsCode2.setOnClickListener(this);
        smsCode3.setOnClickListener(this);
        smsCode4.setOnClickListener(this);
        // Runs before codeViews exists and before the text watcher is attached, so it only empties
        // the input, returns early, and fires no onTextChanged.
        clearCode();
        codeViews = new ArrayList();
        codeViews.add(smsCode1);
        codeViews.add(smsCode2);
        codeViews.add(smsCode3);
        codeViews.add(smsCode4);
        // Digits are typed into a hidden input and mirrored into the code views
        inputController.addTextChangedListener(this);
        // Posting defers focus and the keyboard until the input is attached and laid out.
        inputController.post(this::focusInput);
    }

    private void onNavigationClick(View view) {
        // Passes through the back dispatcher, so it reaches the callback registered in onCreate.
        onBackPressed();
    }

    private void focusInput() {
        inputController.requestFocusFromTouch();
        keyboardUtils.showKeyboardDelayed(inputController);
    }

    public final void openSettings(boolean showDialogMessage) {
        keyboardUtils.hideKeyboardFor(SettingsChangePinActivity.this);
        Intent i = new Intent(SettingsChangePinActivity.this, SettingsActivity.class);
        // Brings an existing SettingsActivity to the front instead of stacking a new one.
        i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        i.putExtra("EXTRA_SKIP_PIN", false);
        i.putExtra("EXTRA_SHOW_DIALOG", showDialogMessage);
        i.putExtra("EXTRA_DIALOG_TYPE", "DIALOG_TYPE_CHANGE_PIN");
        startActivity(i);
        finish();
        // Called after finish so the closing animation replaces the default transition.
        this.overridePendingTransition(R.anim.anim_activity_close_in, R.anim.anim_activity_close_out);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The full current text is passed, so the dots and the PIN check always see the whole
        // entry, not just the change.
        updateCodeDots(s.toString());
        checkPin(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    // The PIN has to be entered twice; it is saved only when both entries match
    public final void checkPin(String s) {
        if (s == null) return;
        // Partial or longer input is ignored; only exactly four characters count as an entry.
        if (s.length() != 4) return;
        if (enteredPin == null) {
            DevLog.d("First PIN entered");
            // Clearing the input re-enters onTextChanged with "", which blanks the dots and stops
            // at the length check, so the entry is not processed twice.
            clearCode();
            hidePinError();
            enteredPin = s;
            titleText.setText(R.string.TXT_create_pin_title_2);
            infoText.setText(R.string.TXT_create_pin_info_2);
        } else {
            if (!enteredPin.equals(s)) {
                DevLog.d("PIN not equal - try again");
                clearCode();
                showPinError(getResources().getString(R.string.ERR_pin_not_equal));
                // Forgetting the first entry makes the next four digits count as a fresh first
                // PIN.
                enteredPin = null;
                titleText.setText(R.string.TXT_create_pin_title_1);
                infoText.setText(R.string.TXT_create_pin_info_1);
            } else {
                DevLog.d("Pin entered correctly");
                // The PIN is stored before leaving; true asks SettingsActivity to show its
                // change-PIN dialog.
                pinStorage.setPin(enteredPin);
                openSettings(true);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Tapping any code view refocuses the hidden input, since the visible views do not take
        // typing.
        inputController.requestFocusFromTouch();
        keyboardUtils.showKeyboardDelayed(inputController);
    }

    public final void clearCode() {
        inputController.setText("");
        if (codeViews == null) return;
        // Elements are cast because the list is raw.
        for (Object codeView : codeViews) ((TextView) codeView).setText("");
    }

    public void updateCodeDots(String stringCode) {
        if (stringCode == null) stringCode = "";
        for (int i = 0; i < codeViews.size(); i++) {
            // For "12" the first two views get a bullet and the last two are emptied; digits are
            // never shown.
            String d = stringCode.length() > i ? "\u2022" : "";
            ((TextView) codeViews.get(i)).setText(d);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
