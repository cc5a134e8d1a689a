/*
 * Edits one subscriber from the cached settings list through a name field and a switch, above a
 * list of info rows that greys out when the switch is off. onCreate injects dependencies, binds
 * views, wires the toolbar and loads the subscriber chosen by EXTRA_DEVICE_INDEX. A save tap
 * checks for changes, hides the keyboard and posts saveChanges, which shows the progress dialog
 * and sends a name request, a status request or both. Results return through onNumberUpdatedEvent,
 * which leaves for SettingsActivity on success or shows the error bar. saveInProgress is shared by
 * both taps, the result handler and onResume to block repeated submits.
 */
package lv.lmt.manslmt.activities.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.networking.settings.models.SettingsModel;
import lv.lmt.manslmt.networking.settings.models.SettingsSubscriberModel;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.ResultStatus;
import lv.lmt.manslmt.utils.DevLog;

import androidx.activity.OnBackPressedCallback;
import org.greenrobot.eventbus.Subscribe;
import app.core.AppDataCache;
import app.core.BillsRepository;
import app.core.SettingsRequestManager;
import app.core.SessionPreferences;
import app.core.KeyboardHelper;
import app.core.BaseActivity;
import app.core.SubscriberUpdateEvent;

public class SettingsNumberActivity extends BaseActivity {

    /**
     * Boolean extra key on the intent back to SettingsActivity; this screen always sends false.
     */
    private static final String EXTRA_SKIP_PIN = "EXTRA_SKIP_PIN";
    /**
     * Int extra giving the subscriber's position in the cached list; when it is missing, the -1
     * default leaves the screen unfilled and subscriber null.
     */
    private static final String EXTRA_DEVICE_INDEX = "EXTRA_DEVICE_INDEX";
    private static final long SUBMIT_DELAY_PERIOD_MILLIS = 200L;

    @BindView(R.id.toolbar_title)
    TextView title;
    @BindView(R.id.settings_number_toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_cancel)
    RelativeLayout toolbarCancel;
    @BindView(R.id.toolbar_save)
    RelativeLayout toolbarSave;

    @BindView(R.id.settings_number_root)
    RelativeLayout rootView;
    @BindView(R.id.settings_number_error_bar)
    LinearLayout errorBar;

    @BindView(R.id.settings_number_name_text)
    EditText settingsNumber;
    @BindView(R.id.settings_number_service_list_holder)
    LinearLayout holderServices;
    @BindView(R.id.settings_number_switch)
    SwitchCompat switchServices;

    //handlers
    @Inject
    ErrorBarHandler errorBarHandler;
    @Inject
    BillsRepository dialogHandler;
    @Inject
    KeyboardHelper progressHandler;

    @Inject
    SessionPreferences userSession;
    @Inject
    SettingsRequestManager subscriberService;
    @Inject
    AppDataCache settingsManager;

    /**
     * Stays null when the index is missing or out of range, and then hasPendingChanges is false,
     * so saving never starts.
     */
    public SettingsSubscriberModel subscriber;

    /**
     * Set by the cancel and save taps and cleared in onResume and when the last pending result
     * arrives; while it is true, both taps are ignored.
     */
    public boolean saveInProgress;

    /**
     * onBackPressed reaches the callback registered in onCreate, so cancel ends in leaveScreen;
     * the flag turns a second tap into a no-op.
     */
    private void onCancelClick(View v) {
        if (!saveInProgress) {
            saveInProgress = true;
            onBackPressed();
        }
    }

    /**
     * With nothing changed the tap does nothing and the flag stays false, so the user can edit and
     * tap again.
     */
    private void onSaveClick(View v) {
        if (!saveInProgress && hasPendingChanges()) {
            saveInProgress = true;
            scheduleSave();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings_number);

        //inject Dagger dependencies
        App.getAppComponent().visitSettingsNumberActivity(this);

        // Binding looks views up in the window, so it has to follow setContentView and precede
        // setupToolbar and loadSubscriber.
        ButterKnife.bind(this);

        //init class variables
        saveInProgress = false;
        subscriber = null;

        setupToolbar();

        loadSubscriber();

        // Back presses reach this callback and reopen SettingsActivity through leaveScreen instead
        // of just popping this screen.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                leaveScreen();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);

    }

    /**
     * A save can send two requests, so two events may arrive; an event is acted on only if
     * isNumberIdle is true when it comes, and its status decides the outcome. On success the
     * screen closes once the dialog is gone; any other status shows the message, with
     * saveInProgress already cleared so the user can retry.
     */
    @Subscribe
    public void onNumberUpdatedEvent(final SubscriberUpdateEvent event) {

        DevLog.d("Subscriber number updated: ", event.getStatus(), event.getMessage(),
                subscriberService.pendingNumberCount());

        // Only the result of the last pending request is handled, as on the e-mail screen.
        if (subscriberService.isNumberIdle()) {

            saveInProgress = false;

            if (event.getStatus().equals(ResultStatus.STATUS_SUCCESS)) {
                errorBarHandler.hide(errorBar);
                dialogHandler.hide(() -> returnToSettings());
            } else {
                dialogHandler.hide(null);
                errorBarHandler.showMessage(errorBar, event.getMessage());
            }
        }
    }

    /**
     * The progress dialog is closed whenever the screen leaves the foreground, even while a
     * request is pending.
     */
    @Override
    public void onPause() {
        dialogHandler.hide(null);
        super.onPause();
    }

    @Override
    public void onResume() {
        saveInProgress = false;
        super.onResume();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        // Cancel and save listeners are attached only when getSupportActionBar() is non-null. The navigation
        // listener is always attached.
        if (getSupportActionBar() != null) {
            //action bar display options
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            if (toolbarCancel != null) {
                toolbarCancel.setOnClickListener(view -> onCancelClick(view));
            }
            if (toolbarSave != null) {
                toolbarSave.setOnClickListener(view -> onSaveClick(view));
            }
        }
        toolbar.setNavigationOnClickListener(view -> onNavigateUpClick(view));
    }

    private void onNavigateUpClick(final View v) {
        onBackPressed();
    }

    /**
     * Shared exit for back, cancel and the navigation icon; it clears the error bar and dialog
     * even if a save is still running.
     */
    private void leaveScreen() {
        hideError();
        dialogHandler.hide(null);
        returnToSettings();
    }

    /**
     * REORDER_TO_FRONT brings an existing SettingsActivity forward instead of stacking a new one;
     * finish drops this screen and the closing animation replaces the default transition.
     */
    private void returnToSettings() {
        Intent intent = new Intent(SettingsNumberActivity.this, SettingsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra(EXTRA_SKIP_PIN, false);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.anim_activity_close_in,
                R.anim.anim_activity_close_out);
    }

    /**
     * Only a non-negative index builds the rows and wires the switch. Example: index 1 with three
     * cached subscribers loads the second; index 3 with three builds the rows but leaves
     * subscriber null and the switch disabled.
     */
    private void loadSubscriber() {

        int positionIndex = -1;
        if (getIntent() != null && getIntent().hasExtra(EXTRA_DEVICE_INDEX)) {
            positionIndex = getIntent().getIntExtra(EXTRA_DEVICE_INDEX, -1);
        }

        if (positionIndex >= 0) {

            //get layout inflater
            final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            //get info texts
            final String[] infoArray = getResources().getStringArray(R.array.administration_info);

            //add info items
            for (int i = 0; i < infoArray.length; i++) {

                final LinearLayout infoContainer = (LinearLayout) inflater.inflate(R.layout
                                .row_settings_number_service_item,
                        null);
                final TextView infoText = infoContainer.findViewById(R.id
                        .settings_number_service_text);
                infoText.setText(infoArray[i]);

                final View infoSeparator = infoContainer.findViewById(R.id
                        .settings_number_service_divider);
                infoSeparator.setVisibility((i == infoArray.length - 1) ? View.INVISIBLE : View
                        .VISIBLE);

                holderServices.addView(infoContainer);
            }

            SettingsModel devices = settingsManager.getSettings();
            if (devices != null && devices.getSubscribers() != null) {

                List<SettingsSubscriberModel> subList = devices.getSubscribers();
                if (subList != null && subList.size() > 0 && subList.size() > positionIndex) {

                    subscriber = subList.get(positionIndex);
                    title.setText(subscriber.getMsisdn());
                    settingsNumber.append((subscriber.getName() != null) ? subscriber.getName() :
                            "");
                    switchServices.setChecked(subscriber.isMain());
                }
            }
            final String userNumber = userSession.getUser();
            // Enabled only when the logged-in number and the subscriber's number are both known
            // and differ, so the user's own number cannot be switched.
            switchServices.setEnabled((userNumber != null && subscriber != null &&
                    subscriber.getMsisdn()
                            != null && !subscriber.getMsisdn().equals(userNumber)));
            // Attached after setChecked, so the initial state does not call updateServiceRows and
            // the rows keep their layout look until the first toggle.
            switchServices.setOnCheckedChangeListener((compoundButton, isChecked) ->
                    onServiceSwitchChanged(compoundButton, isChecked));
        }
    }

    public final void onServiceSwitchChanged(final CompoundButton compoundButton, final boolean isChecked) {
        updateServiceRows(isChecked);
    }

    /**
     * Only rows from index 2 on follow the switch. Example: five rows with the switch off grey out
     * rows 2 to 4.
     */
    public final void updateServiceRows(final boolean isChecked) {
        if (holderServices.getChildCount() > 0) {

            for (int i = 0; i < holderServices.getChildCount(); i++) {

                if (i > 1) { //skip first two items

                    final View rowItem = holderServices.getChildAt(i);
                    TextView rowText = rowItem.findViewById(R.id
                            .settings_number_service_text);
                    ImageView rowStatus = rowItem.findViewById(R.id.settings_number_service_status_icon);

                    rowText.setTextColor((getResources().getColor((isChecked) ? R.color.lmt_gray_dark : R.color.lmt_gray_dark_alpha)));
                    rowStatus.setImageResource((isChecked) ? R.drawable.ic_accept_green :
                            R.drawable.ic_accept_gray);
                }
            }
        }
    }

    /**
     * The model's isNewName and isNewState decide what counts as a change; the switch is compared
     * as "1" or "0", the same mapping saveChanges uses.
     */
    public final boolean hasPendingChanges() {

        final String name = settingsNumber.getText().toString().trim();
        final String role = switchServices.isChecked() ? "1" : "0";

        return (subscriber != null && subscriber.getMsisdn() != null && (subscriber.isNewName(name) || subscriber
                .isNewState(role)));
    }

    private void hideError() {
        errorBarHandler.hide(errorBar);
    }

    /**
     * saveChanges runs 200 ms after the keyboard is hidden, through a Handler on this thread's
     * looper; without a subscriber number nothing is posted.
     */
    public final void scheduleSave() {
        if (subscriber != null && subscriber.getMsisdn() != null) {
            progressHandler.hideKeyboardFor(this);
            new Handler().postDelayed(() -> saveChanges(), SUBMIT_DELAY_PERIOD_MILLIS);
        }
    }

    /**
     * The switch gives "1"/"0" for comparison and "cnn"/"dcn" as the role actually sent. Example:
     * an edited name alone sends one request and one event; editing both sends two.
     */
    public final void saveChanges() {

        final String number = subscriber.getMsisdn();
        final String name = settingsNumber.getText().toString().trim();
        final String state = switchServices.isChecked() ? "1" : "0";
        final String role = switchServices.isChecked() ? "cnn" : "dcn";

        DevLog.d("Number save clicked: ", number, name, state, role);

        dialogHandler.show(this, rootView);

        if (subscriber.isNewName(name)) {
            subscriberService.updateSubscriberName(number, name);
        }
        if (subscriber.isNewState(state)) {
            subscriberService.updateSubscriberStatus(number, role);
        }
    }
}
