/*
 * Shows the cost-control screen for the selected number. On creation it reads the selected number
 * and name from SessionPreferences and fills up to four rows (CNIB, 909, 900 and a charge-control
 * row) from the IK part of the cached ServiceModel, hiding each row whose sub-model is null.
 * Tapping a row locks further taps, waits 300 ms, saves the chosen connect type and opens
 * ServiceConnectActivity. On resume, intent extras decide whether to refresh the rows and show a
 * delayed confirmation dialog through BillsPresenter. Back and the toolbar arrow either dismiss a
 * showing dialog or return to ServiceActivity.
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

import app.core.AppDataCache;
import androidx.activity.OnBackPressedCallback;
import app.core.BaseActivity;
import app.core.BillsPresenter;
import app.core.LocaleManager;
import app.core.SessionPreferences;
import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.networking.services.models.ServiceModel;
import lv.lmt.manslmt.networking.services.models.ik.ServiceIKModel;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.ConnectType;
import lv.lmt.manslmt.utils.DevLog;
import lv.lmt.manslmt.utils.StringUtils;

public class CostControlActivity extends BaseActivity {

    @BindView(R.id.cost_control_toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView title;
    @BindView(R.id.cost_control_root)
    RelativeLayout rootView;
    @BindView(R.id.cost_control_number)
    TextView controlNumber;
    @BindView(R.id.cost_control_name)
    TextView controlName;

    @BindView(R.id.cost_control_title)
    TextView controlTitle;
    @BindView(R.id.cost_control_subtitle)
    TextView controlDescription;

    @BindView(R.id.cnib_status)
    TextView controlCnibStatus;
    @BindView(R.id.call909_status)
    TextView control909Status;
    @BindView(R.id.call900_status)
    TextView control900Status;
    @BindView(R.id.charge_control_status)
    TextView chargeControlStatus;

    @BindView(R.id.cnib_title)
    TextView controlCnibTitle;
    @BindView(R.id.call909_title)
    TextView control909Title;
    @BindView(R.id.call900_title)
    TextView control900Title;
    @BindView(R.id.charge_control_title)
    TextView chargeControlTitle;

    @BindView(R.id.cnib_button)
    RelativeLayout controlCnibButton;
    @BindView(R.id.call909_button)
    RelativeLayout control909Button;
    @BindView(R.id.call900_button)
    RelativeLayout control900Button;
    @BindView(R.id.charge_control_button)
    RelativeLayout chargeControlButton;

    @BindView(R.id.cnib_button_divider)
    View controlCnibDivider;
    @BindView(R.id.call909_button_divider)
    View control909Divider;
    @BindView(R.id.call900_button_divider)
    View control900Divider;

    /**
     * Sets up the options menu each time it is prepared, and is refreshed on every resume.
     */
    @Inject
    LocaleManager menuHelper;
    @Inject
    StringUtils stringUtils;
    /**
     * Supplies the selected number and name at creation, and receives the chosen connect type
     * before the connect screen opens.
     */
    @Inject
    SessionPreferences serviceStore;
    /**
     * Shows and hides the confirmation dialog and maps a dialog type to its message.
     */
    @Inject
    BillsPresenter servicePresenter;
    /**
     * Holds the ServiceModel the rows are drawn from; it is read again whenever a resume flag asks
     * for a refresh.
     */
    @Inject
    AppDataCache serviceModelProvider;

    /**
     * Set by any row click, so a second tap during the 300 ms delay or before the next screen
     * appears is ignored. It is cleared in onCreate and onResume, so rows respond again when the
     * user comes back.
     */
    public boolean clickLocked;

    public String serviceNumber;
    public String serviceName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cost_control);
        App.getAppComponent().visitCostControlActivity(this);
        ButterKnife.bind(this);

        clickLocked = false;
        // Read once per creation and not refreshed on resume, so a later change of selection shows
        // only after the activity is recreated.
        serviceNumber = serviceStore.getSelectedNumber();
        serviceName = serviceStore.getSelectedName();

        setupToolbar();
        updateControls(serviceModelProvider.getService());

        // Routes the system back button through the same path as the toolbar arrow.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackRequested(CostControlActivity.this);
            }
        });

    }

    @Override
    public void onPause() {
        // Hides any showing dialog before the activity leaves the foreground, so it is not left
        // open behind the next screen.
        resetPresenter();
        super.onPause();
    }

    /**
     * Processed on home and back arrow
     */
    public static void onBackRequested(CostControlActivity activity) {
        activity.returnToServiceScreen();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs again after each invalidateOptionsMenu call, including the one in onResume.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        menuHelper.setupMenu(menu, CostControlActivity.this);
        return true;
    }

    @Override
    public void onResume() {

        clickLocked = false;

        super.onResume();
        invalidateOptionsMenu();
        if (menuHelper != null) {
            menuHelper.refresh();
        }

        // The extra is removed before the dialog is scheduled, so a later resume does not show it
        // again. The rows are refreshed from the cache first, then the dialog appears after 200
        // ms.
        if (shouldShowDialog()) {
            if (getIntent() != null)
                getIntent().removeExtra("EXTRA_SHOW_DIALOG");
            updateControls(serviceModelProvider.getService());
            showConfirmationDelayed(
                    getDialogMessage(),
                    getResources().getString(R.string.TXT_thanks_title)
            );
        }

        // If both this flag and the dialog flag are set, the rows are redrawn twice with the same
        // cached model.
        if (consumeReloadFlag()) {
            updateControls(serviceModelProvider.getService());
        }
    }

    /**
     * Returns without touching any view when the model or its IK part is null, so the screen keeps
     * whatever it showed before. A status is red when the service is in process or off, and green
     * only when it is on and not in process. For example, isOn true with isInProcess true gives
     * the in-process text in red.
     */
    private void updateControls(ServiceModel serviceModel) {

        if (serviceModel == null || serviceModel.getIk() == null) return;
        ServiceIKModel modelIk = serviceModel.getIk();
        boolean serviceOn;
        boolean isInProcess;
        String statusText;
        int statusTextRes;
        int statusTextColor;

        controlNumber.setText(serviceNumber);
        controlName.setText(serviceName);

        controlTitle.setText(modelIk.getTitle());
        stringUtils.setHtmlWithLinks(controlDescription, modelIk.getDescription());

        /* CNIB */

        controlCnibButton.setVisibility(modelIk.getCnib() != null ? View.VISIBLE : View.GONE);
        controlCnibDivider.setVisibility(modelIk.getCnib() != null ? View.VISIBLE : View.GONE);

        if (modelIk.getCnib() != null) {
            serviceOn = modelIk.getCnib().isOn();
            isInProcess = modelIk.getCnib().isInProcess();

            // Unlike the other rows, CNIB shows text only while in process and an empty string
            // otherwise, though its colour still follows the on/off rule.
            statusText = isInProcess ? getResources().getString(R.string.TXT_in_process) : "";
            statusTextColor = (isInProcess || !serviceOn) ? R.color.lmt_red : R.color.lmt_green;

            controlCnibTitle.setText(modelIk.getCnib().getSveName());
            controlCnibStatus.setText(statusText);
            controlCnibStatus.setTextColor(getResources().getColor(statusTextColor));
        }

        /* 909 */

        control909Button.setVisibility(modelIk.getCall909() != null ? View.VISIBLE : View.GONE);
        control909Divider.setVisibility(modelIk.getCall909() != null ? View.VISIBLE : View.GONE);

        if (modelIk.getCall909() != null) {
            serviceOn = modelIk.getCall909().isOn();
            isInProcess = modelIk.getCall909().isInProcess();

            // In-process takes precedence over on/off: in process gives TXT_in_process, otherwise
            // on gives TXT_service_on and off gives TXT_service_off.
            statusTextRes = isInProcess
                    ? R.string.TXT_in_process
                    : serviceOn
                    ? R.string.TXT_service_on
                    : R.string.TXT_service_off;

            statusTextColor = (isInProcess || !serviceOn) ? R.color.lmt_red : R.color.lmt_green;

            control909Title.setText(modelIk.getCall909().getSveName());
            control909Status.setText(statusTextRes);
            control909Status.setTextColor(getResources().getColor(statusTextColor));
        }

        /* 900 */

        control900Button.setVisibility(modelIk.getCall900() != null ? View.VISIBLE : View.GONE);
        control900Divider.setVisibility(modelIk.getCall900() != null ? View.VISIBLE : View.GONE);

        if (modelIk.getCall900() != null) {
            serviceOn = modelIk.getCall900().isOn();
            isInProcess = modelIk.getCall900().isInProcess();

            statusTextRes = isInProcess
                    ? R.string.TXT_in_process
                    : serviceOn
                    ? R.string.TXT_service_on
                    : R.string.TXT_service_off;

            statusTextColor = (isInProcess || !serviceOn) ? R.color.lmt_red : R.color.lmt_green;

            control900Title.setText(modelIk.getCall900().getSveName());
            control900Status.setText(statusTextRes);
            control900Status.setTextColor(getResources().getColor(statusTextColor));
        }

        /* IKPLUS */

        chargeControlButton.setVisibility(View.GONE);

        if (modelIk.getIkplus() != null) {
            chargeControlButton.setVisibility(View.VISIBLE);

            serviceOn = modelIk.getIkplus().isOn();
            isInProcess = modelIk.getIkplus().isInProcess();

            statusTextRes = isInProcess
                    ? R.string.TXT_in_process
                    : serviceOn
                    ? R.string.TXT_service_on
                    : R.string.TXT_service_off;

            statusTextColor = (isInProcess || !serviceOn) ? R.color.lmt_red : R.color.lmt_green;

            chargeControlTitle.setText(modelIk.getIkplus().getSveName());
            chargeControlStatus.setText(statusTextRes);
            chargeControlStatus.setTextColor(getResources().getColor(statusTextColor));
        } else if (modelIk.getIkplusCallsOpen() != null) {
            chargeControlButton.setVisibility(View.VISIBLE);

            serviceOn = modelIk.getIkplusCallsOpen().isOn();
            isInProcess = modelIk.getIkplusCallsOpen().isInProcess();

            statusTextRes = isInProcess
                    ? R.string.TXT_in_process
                    : serviceOn
                    ? R.string.TXT_service_on
                    : R.string.TXT_service_off;

            statusTextColor = (isInProcess || !serviceOn) ? R.color.lmt_red : R.color.lmt_green;

            chargeControlTitle.setText(modelIk.getIkplusCallsOpen().getSveName());
            chargeControlStatus.setText(statusTextRes);
            chargeControlStatus.setTextColor(getResources().getColor(statusTextColor));
        }

        // Listeners are attached to all four rows, hidden ones included, and each call replaces
        // the previous listeners.
        controlCnibButton.setOnClickListener(this::onCnibClicked);
        control909Button.setOnClickListener(this::onCall909Clicked);
        control900Button.setOnClickListener(this::onCall900Clicked);
        chargeControlButton.setOnClickListener(this::onChargeClicked);
    }

    public void resetPresenter() {
        servicePresenter.hide(null);
    }

    /**
     * Returns the flag only once: the extra is removed after reading. It returns false when the
     * extra is absent or there is no intent.
     */
    private boolean consumeReloadFlag() {
        if (getIntent() != null) {
            boolean reload = getIntent().getBooleanExtra("EXTRA_RELOAD_DATA", false);
            getIntent().removeExtra("EXTRA_RELOAD_DATA");
            return reload;
        }
        return false;
    }

    /**
     * Each row handler follows the same pattern, passing the ConnectType constant's name as a
     * string, so the type travels as its enum name.
     */
    private void onCnibClicked(View view) {
        if (!clickLocked) {
            DevLog.d("Control CNIB clicked");
            clickLocked = true;
            connectAfterDelay(ConnectType.CONNECT_TYPE_CNIB.name());
        }
    }

    private void onCall909Clicked(View view) {
        if (!clickLocked) {
            DevLog.d("Control 909 clicked");
            clickLocked = true;
            connectAfterDelay(ConnectType.CONNECT_TYPE_909.name());
        }
    }

    private void onCall900Clicked(View view) {
        if (!clickLocked) {
            DevLog.d("Control 900 clicked");
            clickLocked = true;
            connectAfterDelay(ConnectType.CONNECT_TYPE_900.name());
        }
    }

    private void onChargeClicked(View view) {
        if (!clickLocked) {
            DevLog.d("Charge control clicked");
            clickLocked = true;
            connectAfterDelay(ConnectType.CONNECT_TYPE_COST.name());
        }
    }

    /**
     * Only reads the flag; onResume removes it after a true result.
     */
    private boolean shouldShowDialog() {
        return getIntent() != null && getIntent().getBooleanExtra("EXTRA_SHOW_DIALOG", false);
    }

    private void connectAfterDelay(String type) {
        // The handler posts to the looper of the calling thread, here the UI thread because this
        // runs from a click. clickLocked stays set through the delay and after launch, until the
        // next onResume.
        new Handler().postDelayed(() -> {
            openConnectScreen(type);
        }, 300);
    }

    /**
     * Falls back to the generic activation text unless the intent carries EXTRA_DIALOG_TYPE, in
     * which case the presenter chooses the message from that value.
     */
    private String getDialogMessage() {
        String msg = getResources().getString(R.string.TXT_service_will_be_activated);
        if (getIntent() != null && getIntent().hasExtra("EXTRA_DIALOG_TYPE")) {
            msg = servicePresenter.getDialogMessage(getIntent().getStringExtra("EXTRA_DIALOG_TYPE"));
        }
        return msg;
    }

    /**
     * When a dialog is showing, back only dismisses it and the user stays on this screen.
     * Otherwise ServiceActivity is started with REORDER_TO_FRONT, so an existing instance is
     * brought forward rather than duplicated. This activity then finishes, and the closing
     * animation is applied after finish.
     */
    private void returnToServiceScreen() {
        if (servicePresenter.isShowing()) {
            resetPresenter();
        } else {
            Intent intent = new Intent(CostControlActivity.this, ServiceActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("EXTRA_SKIP_PIN", false);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.anim_activity_close_in, R.anim.anim_activity_close_out);
        }
    }

    /**
     * The action-bar title is hidden and the custom toolbar TextView shows the title instead. The
     * arrow calls onBackPressed, which reaches the dispatcher callback registered in onCreate.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            if (title != null) {
                title.setText(R.string.TXT_service_title);
            }
        }
        toolbar.setNavigationOnClickListener(this::onNavigationClicked);
    }

    public final void onNavigationClicked(View view) {
        onBackPressed();
    }

    public final void showConfirmation(String message, String title) {
        // rootView is passed to the presenter as the container the dialog is shown in.
        servicePresenter.showDialog(this, rootView, message, title, null);
    }

    /**
     * The type goes to the session store rather than the intent. The intent carries this class as
     * EXTRA_PREVIOUS_ACTIVITY, and this activity is not finished, so it stays on the back stack.
     */
    public final void openConnectScreen(String type) {
        serviceStore.setSelectedType(type);

        Intent intent = new Intent(CostControlActivity.this, ServiceConnectActivity.class);
        intent.putExtra("EXTRA_PREVIOUS_ACTIVITY", CostControlActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_activity_open_in, R.anim.anim_activity_open_out);
    }

    /**
     * Delays dialog render
     */
    public void showConfirmationDelayed(String text, String title) {
        // Posts to the looper of the calling thread, onResume's UI thread here.
        new Handler().postDelayed(() -> {
            showConfirmation(text, title);
        }, 200);
    }

}
