/*
 * Shows one selected service for a phone number and lets the user connect, change or cancel it.
 * Each service kind is handed to its own injected controller, chosen by connectType, which is read
 * from SessionPreferences. onCreate reads the type, label and number, and populateService binds
 * the matching controller and keeps the confirm model it returns. Connect opens a confirm dialog
 * after 200 ms, and a confirmed dismissal runs the controller's action through
 * resetPendingService. Status events then either refresh the view and show a thanks dialog, or
 * show the error bar. The busy flag blocks repeated Connect and Save clicks until resume, dialog
 * dismissal or a status event clears it.
 */
package lv.lmt.manslmt.activities.service;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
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
import app.core.BillsRepository;
import org.greenrobot.eventbus.Subscribe;
import app.core.KeyboardHelper;
import app.core.LocaleManager;
import app.core.PermissionHelper;
import app.core.ServiceCallManager;
import app.core.ServiceStatusEvent;
import app.core.SessionPreferences;
import app.core.ViewAnimator;
import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.activities.service.controllers.connect.Connect900Controller;
import lv.lmt.manslmt.activities.service.controllers.connect.Connect909Controller;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectCnibController;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectCostController;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectDenyController;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectGPRSController;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectIKController;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectOfficeController;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectOneController;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectPeriodController;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectRedirController;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectSMSController;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectSSRController;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.networking.services.models.ServiceConfirmModel;
import lv.lmt.manslmt.networking.services.models.ServiceModel;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.ConnectType;
import lv.lmt.manslmt.utils.ResultStatus;
import lv.lmt.manslmt.utils.DevLog;
import lv.lmt.manslmt.utils.StringUtils;

public class ServiceConnectActivity extends BaseActivity {
    /**
     * Used as the confirm dialog: it shows the dialog built from confirmModel, reports isShowing
     * and isConfirmed, and calls back onAcceptDismissed when it is dismissed.
     */
    @Inject PermissionHelper acceptDialog;
    @Inject AppDataCache serviceCache;
    @Inject SessionPreferences prefs;
    @Inject StringUtils stringUtils;
    @BindView(R.id.service_connect_error_bar) LinearLayout errorBar;
    @Inject ServiceCallManager serviceLoader;
    /**
     * OnServiceChanged gives its hide call the status handling as a callback, while onPause passes
     * null.
     */
    @Inject BillsRepository uiExecutor;
    @Inject ErrorBarHandler errorBarHandler;
    @Inject ViewAnimator viewAnimator;
    @Inject LocaleManager menuHelper;
    @Inject KeyboardHelper clickHandler;
    /**
     * Shows the thanks dialog after a successful change; handleBack checks isShowing to close it
     * before anything else is undone.
     */
    @Inject BillsPresenter dialogManager;
    /**
     * One controller per service kind; every switch below on connectType picks the one matching
     * the current type, and the six SSR kinds share ssrController.
     */
    @Inject ConnectSMSController smsController;
    @Inject ConnectIKController ikController;
    @Inject ConnectGPRSController gprsController;
    @Inject ConnectOneController oneController;
    @Inject ConnectPeriodController periodController;
    @Inject ConnectDenyController denyController;
    @BindView(R.id.service_connect_root) RelativeLayout rootView;
    @Inject ConnectCostController costController;
    @BindView(R.id.service_connect_cancel_button) RelativeLayout serviceCancel;
    @BindView(R.id.service_connect_change_holder) LinearLayout serviceChangeHolder;
    @BindView(R.id.service_connect_button) RelativeLayout serviceConnect;
    @BindView(R.id.service_connect_name) TextView serviceName;
    @BindView(R.id.service_connect_number) TextView serviceNumber;
    @BindView(R.id.service_connect_save_button) RelativeLayout serviceSave;
    @Inject ConnectCnibController cnibController;
    @BindView(R.id.service_connect_toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @Inject Connect909Controller controller909;
    @Inject Connect900Controller controller900;
    @Inject ConnectSSRController ssrController;
    @Inject ConnectRedirController redirController;
    @Inject ConnectOfficeController officeController;
    /**
     * Set while a connect confirmation or a submitted change is pending, and checked by
     * onConnectClick and onSaveClick. submitService sets it to the controller's boolean result, so
     * a false result leaves the buttons enabled.
     */
    public boolean busy;
    /**
     * The number is passed to every controller action, and both values are shown in the header by
     * populateService.
     */
    public String serviceNumberValue, serviceLabel;
    public ConnectType connectType;
    /**
     * Becomes true once reloadService runs after a successful change, and is forwarded to the
     * previous screen as EXTRA_RELOAD_DATA.
     */
    public boolean reloadData;
    /**
     * Holds whatever the bound controller returned in populateService; it is reset to null before
     * each bind, so a type with no matching case leaves it null.
     */
    public ServiceConfirmModel confirmModel;
    /**
     * The screen to return to; navigateToPrevious falls back to getPreviousActivity when this is
     * null.
     */
    public Class previousActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_connect);
        App.getAppComponent().visitServiceConnectActivity(this);
        ButterKnife.bind(this);
        busy = false;
        // Enum.valueOf throws NullPointerException for a null name and IllegalArgumentException
        // for a name that matches no constant, so the stored type must be an exact constant name.
        connectType = ConnectType.valueOf(prefs.getSelectedType());
        DevLog.d("Service connect onCreate: ", connectType);
        serviceLabel = prefs.getSelectedName();
        previousActivity = getPreviousActivity();
        // getPreviousActivity returns RoamingActivity when the extra is absent, so a missing extra
        // also selects the roaming number.
        serviceNumberValue = previousActivity.equals(RoamingActivity.class)
                ? prefs.getSelectedRoamNumber()
                : prefs.getSelectedNumber();
        setupToolbar();
        // Returns early without binding listeners when the cache holds no service.
        populateService(serviceCache.getService());
        serviceLoader.cancelPutCalls();
        // The callback is created enabled, so every system back press goes through handleBack
        // instead of simply finishing.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBack();
            }
        });
    }

    @Override
    public void onPause() {
        // Hides the accept dialog without clearing busy; onResume clears busy later.
        dismissAcceptDialog();
        uiExecutor.hide(null);
        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs again after each invalidateOptionsMenu call, such as the one in onResume.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        menuHelper.setupMenu(menu, this);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The menu is rebuilt and busy is cleared, so the buttons respond again after the screen
        // returns from the background.
        invalidateOptionsMenu();
        busy = false;
        if (menuHelper != null) {
            menuHelper.refresh();
        }
    }

    /**
     * The default action-bar title is turned off and the text goes into toolbarTitle instead. The
     * navigation icon calls onBackPressed, which reaches the back callback registered in onCreate.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            if (toolbarTitle != null) {
                toolbarTitle.setText(R.string.TXT_service_title);
            }
        }
        toolbar.setNavigationOnClickListener(this::onNavigateClick);
    }

    private void populateService(ServiceModel service) {
        // Nothing is bound without both a service and a type, so the views and listeners keep
        // their previous state.
        if (service == null || connectType == null) {
            return;
        }
        serviceNumber.setText(serviceNumberValue);
        serviceName.setText(serviceLabel);
        confirmModel = null;
        // The change holder starts hidden; handleBack treats a visible holder as an edit it can
        // still undo.
        serviceChangeHolder.setVisibility(View.GONE);
        // Each branch returns the controller's confirm model. For example, with CONNECT_TYPE_CLIR,
        // ssrController gets service.getAdditional().getClir() plus connectType, or null when
        // getAdditional() is null.
        switch (connectType) {
            case CONNECT_TYPE_GPRS:
                confirmModel = gprsController.bindModel(this, service);
                break;
            case CONNECT_TYPE_SMS:
                confirmModel = smsController.bindView(this, service);
                break;
            case CONNECT_TYPE_IK:
                confirmModel = ikController.bindModel(this, service);
                break;
            case CONNECT_TYPE_ONE:
                confirmModel = oneController.bindServiceModel(this, service);
                break;
            case CONNECT_TYPE_PERIOD:
                confirmModel = periodController.bindServiceModel(this, service);
                break;
            case CONNECT_TYPE_DENY:
                confirmModel = denyController.bindModel(this, service);
                break;
            case CONNECT_TYPE_COST:
                confirmModel = costController.bind(this, service);
                break;
            case CONNECT_TYPE_CNIB:
                confirmModel = cnibController.showService(this, service);
                break;
            case CONNECT_TYPE_909:
                confirmModel = controller909.showService(this, service);
                break;
            case CONNECT_TYPE_900:
                confirmModel = controller900.showService(this, service);
                break;
            case CONNECT_TYPE_CWF:
                confirmModel = ssrController.bindModel(this,
                        service.getAdditional() != null ? service.getAdditional().getCwf() : null, connectType);
                break;
            case CONNECT_TYPE_CW:
                confirmModel = ssrController.bindModel(this,
                        service.getAdditional() != null ? service.getAdditional().getCw() : null, connectType);
                break;
            case CONNECT_TYPE_TP1:
                confirmModel = ssrController.bindModel(this,
                        service.getAdditional() != null ? service.getAdditional().getTp1() : null, connectType);
                break;
            case CONNECT_TYPE_CLIP:
                confirmModel = ssrController.bindModel(this,
                        service.getAdditional() != null ? service.getAdditional().getClip() : null, connectType);
                break;
            case CONNECT_TYPE_CLIR:
                confirmModel = ssrController.bindModel(this,
                        service.getAdditional() != null ? service.getAdditional().getClir() : null, connectType);
                break;
            case CONNECT_TYPE_SMSUNAN:
                confirmModel = ssrController.bindModel(this,
                        service.getAdditional() != null ? service.getAdditional().getSmsUnan() : null, connectType);
                break;
            case CONNECT_TYPE_REDIR:
                confirmModel = redirController.bindView(this, service);
                break;
            // Both office kinds use one controller and differ only in the part of getOffice() they
            // pass; a null getOffice() gives null.
            case CONNECT_TYPE_OFFICE:
                confirmModel = officeController.bindModel(this,
                                    service.getOffice() != null ? service.getOffice().getOffice365() : null,
                                        connectType);
                break;
            case CONNECT_TYPE_OFFICE_RENEW:
                confirmModel = officeController.bindModel(this,
                                    service.getOffice() != null ? service.getOffice().getOffice365renew() : null,
                                        connectType);
                break;
        }
        // Listeners are set again on every populate, replacing the earlier ones; they are set only
        // if the guard above let the method through.
        serviceConnect.setOnClickListener(this::onConnectClick);
        serviceCancel.setOnClickListener(this::onCancelClick);
        serviceSave.setOnClickListener(this::onSaveClick);
    }

    private void onNavigateClick(View view) {
        onBackPressed();
    }

    /**
     * The click is ignored while busy. Otherwise it hides the keyboard, sets busy, and schedules
     * the confirm dialog with the current confirmModel.
     */
    private void onConnectClick(View view) {
        if (!busy) {
            DevLog.d("Service details connect clicked");
            clickHandler.hideKeyboardFor(this);
            busy = true;
            scheduleConfirm(confirmModel);
        }
    }

    /**
     * Unlike Save and Connect this does not check busy. It fades out the change holder and lets
     * the controller restore its own view state.
     */
    private void onCancelClick(View view) {
        viewAnimator.fadeOut(serviceChangeHolder);
        cancelService();
    }

    /**
     * submitService decides the new value of busy from the controller's result.
     */
    private void onSaveClick(View view) {
        if (!busy) {
            submitService();
        }
    }

    /**
     * Each back press closes one layer, in this order: the period controller's dialog, the accept
     * dialog (which also clears busy), the thanks dialog, the visible change holder (cancelled as
     * in onCancelClick), and finally the screen itself.
     */
    private void handleBack() {
        if (periodController.dismissDialogIfShown()) {
            return;
        }
        if (acceptDialog.isShowing()) {
            busy = false;
            dismissAcceptDialog();
        } else if (dialogManager.isShowing()) {
            hideDialogs();
        } else if (serviceChangeHolder.getVisibility() == View.VISIBLE) {
            viewAnimator.fadeOut(serviceChangeHolder);
            cancelService();
        } else {
            navigateToPrevious();
        }
    }

    /**
     * The extra is read as a Serializable and cast to Class, so a value of any other type throws
     * ClassCastException.
     */
    private Class getPreviousActivity() {
        if (getIntent() != null && getIntent().hasExtra("EXTRA_PREVIOUS_ACTIVITY")) {
            return (Class) getIntent().getSerializableExtra("EXTRA_PREVIOUS_ACTIVITY");
        } else {
            return RoamingActivity.class; //Fallback solution
        }
    }

    /**
     * Passes null, so hiding here supplies no follow-up callback.
     */
    public final void dismissAcceptDialog() {
        acceptDialog.hide(null);
    }

    public void hideDialogs() {
        dialogManager.hide(null);
    }

    /**
     * Lets the controller matching connectType drop an unsaved change; all six SSR kinds reset
     * ssrController, and both office kinds refresh officeController.
     */
    public final void cancelService() {
        switch (connectType) {
            case CONNECT_TYPE_GPRS:
                gprsController.refreshSelection();
                break;
            case CONNECT_TYPE_SMS:
                smsController.restoreSwitches();
                break;
            case CONNECT_TYPE_IK:
                ikController.refreshSelectedValue();
                break;
            case CONNECT_TYPE_ONE:
                oneController.release();
                break;
            case CONNECT_TYPE_PERIOD:
                periodController.release();
                break;
            case CONNECT_TYPE_DENY:
                denyController.reset();
                break;
            case CONNECT_TYPE_COST:
                costController.restoreState();
                break;
            case CONNECT_TYPE_CNIB:
                cnibController.onDialogDismissed();
                break;
            case CONNECT_TYPE_909:
                controller909.onDialogDismissed();
                break;
            case CONNECT_TYPE_900:
                controller900.onDialogDismissed();
                break;
            case CONNECT_TYPE_CWF:
            case CONNECT_TYPE_CW:
            case CONNECT_TYPE_TP1:
            case CONNECT_TYPE_CLIP:
            case CONNECT_TYPE_CLIR:
            case CONNECT_TYPE_SMSUNAN:
                ssrController.reset();
                break;
            case CONNECT_TYPE_REDIR:
                redirController.onDetach();
                break;
            case CONNECT_TYPE_OFFICE:
            case CONNECT_TYPE_OFFICE_RENEW:
                officeController.refreshSelectedValue();
                break;
        }
    }

    /**
     * The dismissal callback given in showConfirmDialog. It always clears busy, and only a
     * confirmed dialog sends the request on.
     */
    public final void onAcceptDismissed() {
        busy = false;
        DevLog.d("Accept dialog hidden: ", acceptDialog.isConfirmed(), connectType);
        if (acceptDialog.isConfirmed()) {
            resetPendingService();
        }
    }

    /**
     * Sends the connect action of the controller matching connectType for serviceNumberValue; it
     * is reached only from a confirmed accept dialog.
     */
    public final void resetPendingService() {
        switch (connectType) {
            case CONNECT_TYPE_GPRS:
                gprsController.connect(serviceNumberValue);
                break;
            case CONNECT_TYPE_SMS:
                smsController.onAction(serviceNumberValue);
                break;
            case CONNECT_TYPE_IK:
                ikController.onConnectClicked(serviceNumberValue);
                break;
            case CONNECT_TYPE_ONE:
                oneController.submitPayment(serviceNumberValue);
                break;
            case CONNECT_TYPE_PERIOD:
                periodController.submitPayment(serviceNumberValue);
                break;
            case CONNECT_TYPE_DENY:
                denyController.sendDenyRequest(serviceNumberValue);
                break;
            case CONNECT_TYPE_COST:
                costController.submit(serviceNumberValue);
                break;
            case CONNECT_TYPE_CNIB:
                cnibController.confirmConnection(serviceNumberValue);
                break;
            case CONNECT_TYPE_909:
                controller909.confirmConnection(serviceNumberValue);
                break;
            case CONNECT_TYPE_900:
                controller900.confirmConnection(serviceNumberValue);
                break;
            case CONNECT_TYPE_CWF:
            case CONNECT_TYPE_CW:
            case CONNECT_TYPE_TP1:
            case CONNECT_TYPE_CLIP:
            case CONNECT_TYPE_CLIR:
            case CONNECT_TYPE_SMSUNAN:
                ssrController.connect(serviceNumberValue);
                break;
            case CONNECT_TYPE_REDIR:
                redirController.submit(serviceNumberValue);
                break;
            case CONNECT_TYPE_OFFICE:
            case CONNECT_TYPE_OFFICE_RENEW:
                officeController.onConnectClicked(serviceNumberValue);
                break;
        }
    }

    public final void showConfirmDialog(ServiceConfirmModel confirmModel) {
        // onAcceptDismissed is registered as the dismissal callback, and rootView is passed along
        // with the model.
        acceptDialog.showConfirmDialog(this, rootView, confirmModel, this::onAcceptDismissed);
    }

    public final void showThanksDialog() {
        // The message depends on the service kind through getDialogType, for example whatever
        // ssrController returns for any SSR type.
        String message = dialogManager.getDialogMessage(getDialogType());
        String title = getResources().getString(R.string.TXT_thanks_title);
        dialogManager.showDialog(this, rootView, message, title, null);
    }

    /**
     * An EventBus handler for ServiceStatusEvent; the status is handled only inside the callback
     * passed to uiExecutor.hide.
     */
    @Subscribe
    public void OnServiceChanged(ServiceStatusEvent event) {
        uiExecutor.hide(() -> onServiceStatus(event));
    }

    public final void onServiceStatus(ServiceStatusEvent event) {
        // busy is cleared for both outcomes, so a failed change does not block further clicks.
        busy = false;
        if (event.getStatus().equals(ResultStatus.STATUS_SUCCESS)) {
            // On success the view is bound from the cache here and again in reloadService, which
            // also sets reloadData and schedules the thanks dialog 200 ms later.
            populateService(serviceCache.getService());
            reloadService();
            hideErrorBar();
        } else {
            showError(event.getMessage());
        }
    }

    /**
     * busy takes the controller's boolean result. A true result keeps Connect and Save blocked
     * until a status event, resume or an accept-dialog dismissal clears it; a false result leaves
     * them enabled.
     */
    public final void submitService() {
        switch (connectType) {
            case CONNECT_TYPE_GPRS:
                busy = gprsController.changeIc(serviceNumberValue);
                break;
            case CONNECT_TYPE_SMS:
                busy = smsController.submit(serviceNumberValue);
                break;
            case CONNECT_TYPE_IK:
                busy = ikController.changeService(serviceNumberValue);
                break;
            case CONNECT_TYPE_ONE:
                busy = oneController.canHandle(serviceNumberValue);
                break;
            case CONNECT_TYPE_PERIOD:
                busy = periodController.canHandle(serviceNumberValue);
                break;
            case CONNECT_TYPE_DENY:
                busy = denyController.canDeny(serviceNumberValue);
                break;
            case CONNECT_TYPE_COST:
                busy = costController.changeCost(serviceNumberValue);
                break;
            case CONNECT_TYPE_CNIB:
                busy = cnibController.handleDialogAction(serviceNumberValue);
                break;
            case CONNECT_TYPE_909:
                busy = controller909.handleDialogAction(serviceNumberValue);
                break;
            case CONNECT_TYPE_900:
                busy = controller900.handleDialogAction(serviceNumberValue);
                break;
            case CONNECT_TYPE_CWF:
            case CONNECT_TYPE_CW:
            case CONNECT_TYPE_TP1:
            case CONNECT_TYPE_CLIP:
            case CONNECT_TYPE_CLIR:
            case CONNECT_TYPE_SMSUNAN:
                busy = ssrController.isAllowed(serviceNumberValue);
                break;
            case CONNECT_TYPE_REDIR:
                busy = redirController.isValid(serviceNumberValue);
                break;
            case CONNECT_TYPE_OFFICE:
            case CONNECT_TYPE_OFFICE_RENEW:
                busy = officeController.changeService(serviceNumberValue);
                break;
        }
    }

    public void showError(String message) {
        // errorBarHandler owns showing and hiding the errorBar view; this class only passes the
        // message.
        errorBarHandler.showMessage(errorBar, message);
    }

    public void hideErrorBar() {
        errorBarHandler.hide(errorBar);
    }

    /**
     * Asks the controller matching connectType for its dialog key. DIALOG_TYPE_CONNECT is returned
     * only when the switch matches no case.
     */
    public final String getDialogType() {
        switch (connectType) {
            case CONNECT_TYPE_GPRS:
                return gprsController.getDialogType();
            case CONNECT_TYPE_SMS:
                return smsController.getDialogType();
            case CONNECT_TYPE_IK:
                return ikController.getDialogType();
            case CONNECT_TYPE_ONE:
                return oneController.getDialogType();
            case CONNECT_TYPE_PERIOD:
                return periodController.getDialogType();
            case CONNECT_TYPE_DENY:
                return denyController.getDialogType();
            case CONNECT_TYPE_COST:
                return costController.getDialogType();
            case CONNECT_TYPE_CNIB:
                return cnibController.getDialogType();
            case CONNECT_TYPE_909:
                return controller909.getDialogType();
            case CONNECT_TYPE_900:
                return controller900.getDialogType();
            case CONNECT_TYPE_CWF:
            case CONNECT_TYPE_CW:
            case CONNECT_TYPE_TP1:
            case CONNECT_TYPE_CLIP:
            case CONNECT_TYPE_CLIR:
            case CONNECT_TYPE_SMSUNAN:
                return ssrController.getDialogType();
            case CONNECT_TYPE_REDIR:
                return redirController.getDialogType();
            case CONNECT_TYPE_OFFICE:
            case CONNECT_TYPE_OFFICE_RENEW:
                return officeController.getDialogType();
        }
        return "DIALOG_TYPE_CONNECT";
    }

    public final void scheduleConfirm(ServiceConfirmModel confirmModel) {
        // new Handler() binds to the calling thread's Looper, which is the main thread when called
        // from onConnectClick. The dialog opens 200 ms after the click.
        new Handler().postDelayed(() ->
                showConfirmDialog(confirmModel), 200);
    }

    public void reloadService() {
        // Set before navigation so that navigateToPrevious tells the previous screen to reload.
        reloadData = true;
        populateService(serviceCache.getService());
        // Same 200 ms delay as scheduleConfirm, posted on a new Handler of the calling thread.
        new Handler().postDelayed(this::showThanksDialog, 200);
    }

    public final void navigateToPrevious() {
        // Prefers the value captured in onCreate; getPreviousActivity again falls back to
        // RoamingActivity.
        Class previousActivity = this.previousActivity != null
                                    ? this.previousActivity : getPreviousActivity();
        Intent openActivity = new Intent(this, previousActivity);
        // REORDER_TO_FRONT brings an existing instance of that screen forward instead of stacking
        // a new copy, and the screen receives the extras below.
        openActivity.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        openActivity.putExtra("EXTRA_SKIP_PIN", false);
        openActivity.putExtra("EXTRA_RELOAD_DATA", reloadData);
        startActivity(openActivity);
        // finish removes this screen before the close animation is set, so the transition applies
        // to leaving it.
        finish();
        overridePendingTransition(R.anim.anim_activity_close_in, R.anim.anim_activity_close_out);
    }
}
