/*
 * Drives the connect screen for the charge-deny entry under the model's okcharge section.
 * bindModel attaches the activity, binds the shared service_connect_* views, fills title,
 * description, status, button and fee label, and returns the entry's confirmation model. bindModel
 * also records the service id and an action code, and sendDenyRequest needs both, so it only acts
 * after a bind that found the entry. dialogType reflects whether that entry was on or off.
 */
package lv.lmt.manslmt.activities.service.controllers.connect;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.networking.services.models.ServiceConfirmModel;
import lv.lmt.manslmt.networking.services.models.ServiceModel;
import lv.lmt.manslmt.networking.services.models.ok.ServiceOKDenyModel;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.ConnectType;
import lv.lmt.manslmt.utils.StringUtils;

import app.core.BillsRepository;
import app.core.ServiceCallManager;
import app.core.ViewAnimator;

public class ConnectDenyController {

    /**
     * bindModel sets this to "dcn" when the entry is on and "cnn" when it is off; it is null until
     * a bind finds the entry.
     */
    public String actionCode;
    public String sveId;
    public String dialogType = "DIALOG_TYPE_CONNECT";

    public Activity activity;

    @Inject
    ViewAnimator viewHelper;
    @Inject
    BillsRepository dialogHelper;
    @Inject
    ServiceCallManager serviceApi;
    @Inject
    StringUtils stringUtils;

    @BindView(R.id.service_connect_root)
    RelativeLayout rootView;
    @BindView(R.id.service_connect_scroll)
    ScrollView connectHolder;
    @BindView(R.id.service_connect_button)
    RelativeLayout serviceConnect;
    @BindView(R.id.service_connect_button_text)
    TextView serviceConnectText;
    @BindView(R.id.service_connect_title)
    TextView serviceTitle;
    @BindView(R.id.service_connect_status)
    TextView serviceStatus;
    @BindView(R.id.service_connect_description)
    TextView serviceDescription;
    @BindView(R.id.service_connect_dropdown_holder)
    LinearLayout serviceSpinnerHolder;
    @BindView(R.id.service_connect_button_holder)
    RelativeLayout serviceButtonHolder;
    @BindView(R.id.service_connect_process_holder)
    RelativeLayout serviceInProcessHolder;
    @BindView(R.id.service_connect_type_description)
    TextView serviceCostType;

    public ConnectDenyController() {
        App.getAppComponent().visitConnectDenyController(this);
    }

    public void reset() {

    }

    /**
     * Shows the progress dialog over rootView, then passes the deny connect type with the ids from
     * bindModel. If either id is null, nothing is shown or sent. Example: after binding an entry
     * that is on, "dcn" is passed.
     */
    public void sendDenyRequest(String type) {
        if (sveId != null && actionCode != null) {
            dialogHelper.show(activity, rootView);
            serviceApi.applyConnectType(type, ConnectType.CONNECT_TYPE_DENY, sveId, actionCode);
        }
    }

    public String getDialogType() {
        return this.dialogType;
    }

    /**
     * Bind model and populate view
     */
    public ServiceConfirmModel bindModel(Activity currentActivity, ServiceModel serviceModel) {
        // Init activity
        activity = currentActivity;
        // Clear vars
        sveId = null;
        // Both ids are reset before the model check, so a bind without the entry disables
        // sendDenyRequest instead of reusing ids from an earlier model.
        actionCode = null;
        // Inject view
        ButterKnife.bind(this, activity);
        // Check for model
        connectHolder.setVisibility((serviceModel != null && serviceModel.getOkcharge() != null && serviceModel.getOkcharge().getOkChargeDeny() != null) ? View.VISIBLE : View.GONE);
        if (serviceModel != null && serviceModel.getOkcharge() != null && serviceModel.getOkcharge().getOkChargeDeny() != null) {
            ServiceOKDenyModel service = serviceModel.getOkcharge().getOkChargeDeny();
            sveId = service.getSveId();
            boolean isConnected = service.isOn();
            boolean isInProcess = service.isInProcess();
            boolean isViewOnly = service.isViewOnly();
            // May be null. A null confirmation both hides the action button below and becomes the
            // method's result.
            ServiceConfirmModel currentConfirm = service.getConfirm();
            // Set dialog type
            dialogType = isConnected ? "DIALOG_TYPE_DISCONNECT" : "DIALOG_TYPE_CONNECT";
            // Set action code
            actionCode = isConnected ? "dcn" : "cnn";
            // Set title
            serviceTitle.setText(service.getSveName());
            // Parse description with links
            stringUtils.setHtmlWithLinks(serviceDescription, service.getSveDesc());
            // Set status text
            serviceStatus.setText(isConnected ? R.string.TXT_service_on : R.string.TXT_service_off);
            // Set status color
            serviceStatus.setBackgroundResource(isConnected ? R.drawable.bg_green : R.drawable.bg_gray);
            // Set button text
            serviceConnectText.setText(isConnected ? R.string.TXT_service_disconnect : R.string.TXT_service_connect);
            // Set button text color based on state
            serviceConnectText.setTextColor(activity.getResources().getColor(isConnected ? R.color.lmt_orange : R.color.lmt_white));
            // Set button background based on state
            serviceConnect.setBackgroundResource(isConnected ? R.drawable.selector_bg_white_bd_orange : R.drawable.selector_bg_orange);
            // Show or hide button holder
            serviceButtonHolder.setVisibility((currentConfirm != null && !isInProcess && !isViewOnly) ? View.VISIBLE : View.GONE);
            // Set cost type label
            serviceCostType.setVisibility(service.getFeeLabel() != null ? View.VISIBLE : View.GONE);
            // A null fee label is still passed to setText; the view was already hidden for that
            // case just above.
            serviceCostType.setText(service.getFeeLabel());
            // Show in-process holder or hide spinner
            if (isInProcess) {
                serviceInProcessHolder.setVisibility(View.VISIBLE);
            } else {
                serviceInProcessHolder.setVisibility(View.GONE);
                // Only the not-in-process branch hides the dropdown holder; while in process its
                // visibility is left unchanged.
                serviceSpinnerHolder.setVisibility(View.GONE);
            }
            // A non-null result does not mean the button is shown, since the in-process and
            // view-only states hide it.
            return currentConfirm;
        }
        return null;
    }

    public boolean canDeny(String type) {
        return false;
    }
}
