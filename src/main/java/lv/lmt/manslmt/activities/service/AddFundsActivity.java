/*
 * Shows the account's add-funds options (one-time, special period and auto-deny charges) and
 * starts the connect flow for whichever one the user taps. onCreate injects dependencies, binds
 * views, reads the selected number and name from session preferences, and fills the views from the
 * cached service model through updateChargeViews. onResume reads one-shot intent extras that ask
 * for a refresh or a thank-you dialog, and clears each extra so it acts only once. The
 * actionInProgress flag blocks repeat taps between a tap and the next resume. Back navigation
 * first hides a showing PIN overlay and otherwise returns to the screen named by
 * EXTRA_PREVIOUS_ACTIVITY.
 */
package lv.lmt.manslmt.activities.service;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.networking.services.models.ServiceModel;
import lv.lmt.manslmt.networking.services.models.ok.ServiceOKChargeModel;
import lv.lmt.manslmt.networking.services.models.ok.ServiceOKOneModel;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.ConnectType;
import lv.lmt.manslmt.utils.DevLog;
import lv.lmt.manslmt.utils.StringUtils;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import app.core.AppDataCache;
import app.core.LocaleManager;
import app.core.BillsPresenter;
import app.core.SessionPreferences;
import app.core.BaseActivity;

public class AddFundsActivity extends BaseActivity {

    /**
     * Set on the first charge tap and cleared in onCreate and onResume, so only one delayed
     * connect can be scheduled until this screen comes back to the foreground.
     */
    public boolean actionInProgress;

    @Inject
    SessionPreferences serviceState;
    @Inject
    BillsPresenter pinManager;
    @Inject
    AppDataCache serviceRepository;
    @Inject
    LocaleManager menuHelper;
    @Inject
    StringUtils stringUtils;

    @BindView(R.id.add_funds_root)                      RelativeLayout rootView;
    @BindView(R.id.home_add_funds_toolbar)              Toolbar toolbar;
    @BindView(R.id.toolbar_title)                       TextView title;
    @BindView(R.id.add_funds_number)                    TextView chargeNumber;
    @BindView(R.id.add_funds_name)                      TextView chargeName;
    @BindView(R.id.add_funds_title)                     TextView chargeTitle;
    @BindView(R.id.add_funds_subtitle)                  TextView chargeDescription;
    @BindView(R.id.charge_one_status)                   TextView chargeOneStatus;
    @BindView(R.id.charge_period_status)                TextView chargePeriodStatus;
    @BindView(R.id.charge_deny_status)                  TextView chargeDenyStatus;
    @BindView(R.id.charge_one_title)                    TextView chargeOneTitle;
    @BindView(R.id.charge_period_title)                 TextView chargePeriodTitle;
    @BindView(R.id.charge_deny_title)                   TextView chargeDenyTitle;
    @BindView(R.id.charge_one_button)                   RelativeLayout chargeOneButton;
    @BindView(R.id.charge_period_button)                RelativeLayout chargePeriodButton;
    @BindView(R.id.charge_deny_button)                  RelativeLayout chargeDenyButton;

    public String accountNumber;
    public String accountName;
    public Class previousActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind below, or the bound views would not be
        // found.
        setContentView(R.layout.activity_add_funds);

        // Injection has to come before any use of serviceState, pinManager or the other injected
        // fields below, which are null until then.
        App.getAppComponent().visitAddFundsActivity(this);
        ButterKnife.bind(this);

        // When the session is unlocked, the unlock time is recorded and the flag is cleared, so
        // this happens once per unlock and not again on recreation.
        if (serviceState.isUnlocked()) {
            serviceState.registerUnlockTime();
            serviceState.setUnlocked(false);
        }

        actionInProgress = false;
        accountNumber = serviceState.getSelectedNumber();
        accountName = serviceState.getSelectedName();
        // Defaults to ServiceActivity when the intent gives no previous screen.
        previousActivity = getPreviousActivityClass();

        setupToolbar();
        updateChargeViews(serviceRepository.getService());

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBack(AddFundsActivity.this);
            }
        });
    }

    @Override
    public void onPause() {
        // Hides any PIN overlay before the activity leaves the foreground.
        resetSecurity();
        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs each time invalidateOptionsMenu is called, as in onResume, so the menu is rebuilt
        // from the home menu resource and then adjusted by the locale helper.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        menuHelper.setupMenu(menu, this);
        return true;
    }

    @Override
    public void onResume() {
        // Cleared before anything else so charge buttons accept taps again after returning from
        // the connect screen.
        actionInProgress = false;

        super.onResume();

        invalidateOptionsMenu();

        if (menuHelper != null) menuHelper.refresh();

        if(shouldShowDialog()) {
            // Removing the extra makes the dialog show once; a later resume of the same intent
            // will not repeat it.
            if(getIntent() != null) getIntent().removeExtra("EXTRA_SHOW_DIALOG");
            // Refreshes the views before the dialog so they reflect the cached model that came
            // back with the result.
            updateChargeViews(serviceRepository.getService());
            showDelayedDialog(getDialogMessage(), getResources().getString(R.string.TXT_thanks_title));
        }

        if (shouldReloadData()) {
            updateChargeViews(serviceRepository.getService());
        }
    }

    /**
     * Does nothing when there is no model or no charge section, leaving the views as the layout
     * defines them. Each of the three options is hidden when its sub-model is null and otherwise
     * gets its name, a status text and a colour; the click listeners are reattached on every call.
     */
    private void updateChargeViews(final ServiceModel model) {

        if (model == null || model.getOkcharge() == null) return;

        final ServiceOKChargeModel charge = model.getOkcharge();

        chargeNumber.setText(accountNumber);
        chargeName.setText(accountName);

        chargeTitle.setText(charge.getTitle());
        stringUtils.setHtmlWithLinks(chargeDescription, charge.getDescription());

        // One time charge
        chargeOneButton.setVisibility(charge.getOkChargeOne() == null ? View.GONE : View.VISIBLE);

        if (charge.getOkChargeOne() != null) {

            final boolean serviceOn = charge.getOkChargeOne().isOn();
            final boolean inProgress = charge.getOkChargeOne().isInProcess();
            final String status = inProgress ? getResources().getString(R.string.TXT_in_process) : "";
            // Green only when the service is on and not in process: on and idle gives green, on
            // and in process gives red, off gives red whatever the process state.
            final int textColor = serviceOn ? inProgress ? R.color.lmt_red : R.color.lmt_green : R.color.lmt_red;

            chargeOneTitle.setText(charge.getOkChargeOne().getSveName());
            chargeOneStatus.setText(status);
            chargeOneStatus.setTextColor(ContextCompat.getColor(this, textColor));
        }

        // Special period charge
        chargePeriodButton.setVisibility(charge.getOkChargePeriod() == null ? View.GONE : View.VISIBLE);

        if (charge.getOkChargePeriod() != null) {

            final boolean serviceOn = charge.getOkChargePeriod().isOn();
            final boolean inProgress = charge.getOkChargePeriod().isInProcess();
            // In process takes priority over the on/off state, so an on service that is being
            // processed shows the in-process text.
            final int status = inProgress ? R.string.TXT_in_process : serviceOn ? R.string.TXT_service_on : R.string.TXT_service_off;
            final int textColor = serviceOn ? inProgress ? R.color.lmt_red : R.color.lmt_green : R.color.lmt_red;

            chargePeriodTitle.setText(charge.getOkChargePeriod().getSveName());
            chargePeriodStatus.setText(status);
            chargePeriodStatus.setTextColor(ContextCompat.getColor(this, textColor));
        }

        // Autodeny charge
        chargeDenyButton.setVisibility(charge.getOkChargeDeny() == null ? View.GONE : View.VISIBLE);

        if (charge.getOkChargeDeny() != null) {

            final boolean serviceOn = charge.getOkChargeDeny().isOn();
            final boolean inProgress = charge.getOkChargeDeny().isInProcess();
            final int status = inProgress ? R.string.TXT_in_process : serviceOn ? R.string.TXT_service_on : R.string.TXT_service_off;
            final int textColor = serviceOn ? inProgress ? R.color.lmt_red : R.color.lmt_green : R.color.lmt_red;

            chargeDenyTitle.setText(charge.getOkChargeDeny().getSveName());
            chargeDenyStatus.setText(status);
            chargeDenyStatus.setTextColor(ContextCompat.getColor(this, textColor));
        }

        chargeOneButton.setOnClickListener(this::onChargeOneClicked);
        chargePeriodButton.setOnClickListener(this::onChargePeriodClicked);
        chargeDenyButton.setOnClickListener(this::onChargeDenyClicked);
    }

    /**
     * Reads and then removes the reload flag, so a true value triggers a single refresh per
     * intent.
     */
    private boolean shouldReloadData() {
        boolean reload = false;

        if(getIntent() != null) {
            reload = getIntent().getBooleanExtra("EXTRA_RELOAD_DATA", false);
            getIntent().removeExtra("EXTRA_RELOAD_DATA");
        }

        return reload;
    }

    /** BUTTON CLICK EVENTS **/

    private void onChargeOneClicked(View view) {

        // The flag stops a second tap from scheduling another connect during the 300 ms delay or
        // while the next screen opens.
        if (!actionInProgress) {
            DevLog.d("Charge one clicked");
            actionInProgress = true;
            scheduleConnect(ConnectType.CONNECT_TYPE_ONE.name());
        }
    }

    private void onChargePeriodClicked(View view) {

        if (!actionInProgress) {
            DevLog.d("Charge period clicked");
            actionInProgress = true;
            scheduleConnect(ConnectType.CONNECT_TYPE_PERIOD.name());
        }
    }

    private void onChargeDenyClicked(View view) {

        if (!actionInProgress) {
            DevLog.d("Charge deny clicked");
            actionInProgress = true;
            scheduleConnect(ConnectType.CONNECT_TYPE_DENY.name());
        }
    }

    /** TRANSITIONS **/

    private boolean shouldShowDialog() {
        // Only reads the flag; onResume removes it after deciding to show the dialog.
        return getIntent() != null && getIntent().getBooleanExtra("EXTRA_SHOW_DIALOG", false);
    }

    /** HELPERS **/

    private void scheduleConnect(final String connectType) {
        // The connect screen opens 300 ms after the tap rather than at once.
        new Handler().postDelayed(() -> openServiceConnect(connectType), 300);
    }

    /**
     * Static entry point used by the back-press callback registered in onCreate.
     */
    public static void handleBack(final AddFundsActivity activity) {
        activity.navigateBack();
    }

    /**
     * Uses the generic activation text unless the intent names a dialog type, in which case the
     * presenter supplies the text for that type.
     */
    private String getDialogMessage() {
        String message = getResources().getString(R.string.TXT_service_will_be_activated);

        if(getIntent() != null && getIntent().hasExtra("EXTRA_DIALOG_TYPE")) {
            message = pinManager.getDialogMessage(getIntent().getStringExtra("EXTRA_DIALOG_TYPE"));
        }

        return message;
    }

    private Class getPreviousActivityClass() {
        Class previousActivity = ServiceActivity.class;

        if(getIntent() != null &&
                getIntent().hasExtra("EXTRA_PREVIOUS_ACTIVITY")) {
            // The extra is expected to hold a Class; a different serializable value would fail
            // this cast.
            previousActivity = (Class) getIntent().getSerializableExtra("EXTRA_PREVIOUS_ACTIVITY");
        }

        return previousActivity;
    }

    private void navigateBack() {
        // A back press while the PIN overlay is showing only hides the overlay and keeps the user
        // on this screen.
        if (pinManager.isShowing() == true) {
            resetSecurity();
        } else {
            final Intent intent = new Intent(this, previousActivity);
            // EXTRA_SKIP_PIN is passed as false so the previous screen is not told to skip the
            // PIN.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT); // Bringing the previous activity to front if it is already running.
            intent.putExtra("EXTRA_SKIP_PIN", false);

            startActivity(intent);
            finish();

            // Applied right after finish so the close animation is used for this transition.
            overridePendingTransition(R.anim.anim_activity_close_in, R.anim.anim_activity_close_out);
        }
    }

    /** INITIALIZATION METHODS **/

    private void setupToolbar() {

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            // The built-in title and home icon are turned off and the custom title view is filled
            // in instead.
            getSupportActionBar().setDisplayShowHomeEnabled(false);

            if(title != null) title.setText(R.string.TXT_service_title);
        }

        toolbar.setNavigationOnClickListener(this::onNavigationClicked);
    }

    public final void onNavigationClicked(View view) {
        navigateBack();
    }

    /** INTERACTIVITY **/

    public final void showDialog(final String message, final String title) {
        pinManager.showDialog(this, rootView, message, title, null);
    }

    public final void openServiceConnect(final String connectType) {

        // The chosen connect type is stored in session preferences before the connect screen
        // starts, so that screen can read it there.
        serviceState.setSelectedType(connectType);

        final Intent intent = new Intent(this, ServiceConnectActivity.class);
        // Names this screen as the previous one so the connect screen can come back here.
        intent.putExtra("EXTRA_PREVIOUS_ACTIVITY", AddFundsActivity.class);
        startActivity(intent);

        overridePendingTransition(R.anim.anim_activity_open_in, R.anim.anim_activity_open_out);
    }

    public void resetSecurity() {
        pinManager.hide(null);
    }

    public void showDelayedDialog(final String message, final String title) {
        // The dialog is posted 200 ms later rather than shown inside onResume.
        new Handler().postDelayed(() -> showDialog(message, title), 200);
    }

}
