/*
 * Drives the on/off panel for the getCall900 entry of a service's ik data. showService binds the
 * layout's views, copies the entry's state into them and into serviceId, actionCode and
 * dialogType, and returns the entry's confirm model. getDialogType then tells the caller which
 * dialog to open, and confirmConnection sends the request using the stored ids. showService must
 * run before confirmConnection, because the request path uses the bound rootView, the stored
 * activity and both ids.
 */
package lv.lmt.manslmt.activities.service.controllers.connect;

import android.app.Activity;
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
import lv.lmt.manslmt.networking.services.models.ik.Service900Model;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.ConnectType;
import lv.lmt.manslmt.utils.StringUtils;

import app.core.BillsRepository;
import app.core.ServiceCallManager;
import app.core.ViewAnimator;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class Connect900Controller {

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

    @Inject ServiceCallManager serviceRepository;
    @Inject BillsRepository dialogHelper;
    @Inject ViewAnimator appSettings;
    @Inject StringUtils stringUtils;

    public String serviceId;
    public String actionCode;
    public String dialogType = "DIALOG_TYPE_CONNECT";

    public Activity activity;

    public Connect900Controller(){
        App.getAppComponent().visitConnect900Controller(this);
    }

    public void onDialogDismissed() {
    }

    /**
     * Always returns false, whatever code is passed, and changes no state.
     */
    public boolean handleDialogAction(String actionCode) {
        return false;
    }

    /**
     * Sends nothing unless both ids are set. actionCode is reset to null at the start of every
     * showService and set again only when the entry exists. The token is passed through unchanged
     * together with CONNECT_TYPE_900.
     */
    public void confirmConnection(String token) {
        if (serviceId != null && actionCode != null) {
            dialogHelper.show(activity, rootView);
            serviceRepository.applyConnectType(token, ConnectType.CONNECT_TYPE_900, serviceId, actionCode);
        }
    }

    /**
     * Gives "DIALOG_TYPE_DISCONNECT" after an entry that was on was shown, and
     * "DIALOG_TYPE_CONNECT" after one that was off or before any entry was shown.
     */
    public String getDialogType() { return this.dialogType; }

    public ServiceConfirmModel showService(Activity activity, ServiceModel service) {
        this.activity = activity;
        // Clearing actionCode first makes confirmConnection inert after a call that finds no
        // entry. serviceId and dialogType keep their earlier values in that case.
        actionCode = null;

        // Binding against the activity fills every @BindView field through
        // Connect900Controller_ViewBinding, and a missing view id throws here.
        ButterKnife.bind(this, activity);

        // The scroll holder is shown only when service, its ik data and the call900 entry are all
        // non-null, the same test the branch below uses.
        connectHolder.setVisibility(service != null && service.getIk() != null && service.getIk().getCall900() != null ? VISIBLE : GONE);

        if (service != null && service.getIk() != null && service.getIk().getCall900() != null) {
            Service900Model b2s = service.getIk().getCall900();
            serviceId = b2s.getSveId();
            boolean isOn = b2s.isOn();
            boolean inProcess = b2s.isInProcess();
            boolean viewOnly = b2s.isViewOnly();
            ServiceConfirmModel confirm = b2s.getConfirm();

            // Example: isOn true gives "DIALOG_TYPE_DISCONNECT", action "dcn", an on status on
            // green, and disconnect text in orange on the white orange-bordered selector. isOn
            // false gives the connect dialog, "cnn", an off status on gray, and white text on
            // orange.
            dialogType = isOn ? "DIALOG_TYPE_DISCONNECT" : "DIALOG_TYPE_CONNECT";
            // action sent with the request: disconnect or connect
            actionCode = isOn ? "dcn" : "cnn";

            serviceTitle.setText(b2s.getSveName());
            stringUtils.setHtmlWithLinks(serviceDescription, b2s.getSveDesc());
            serviceStatus.setText(isOn ? R.string.TXT_service_on : R.string.TXT_service_off);
            serviceStatus.setBackgroundResource(isOn ? R.drawable.bg_green : R.drawable.bg_gray);
            serviceConnectText.setText(isOn ? R.string.TXT_service_disconnect : R.string.TXT_service_connect);
            serviceConnectText.setTextColor(activity.getResources().getColor(isOn ? R.color.lmt_orange : R.color.lmt_white));
            serviceConnect.setBackgroundResource(isOn ? R.drawable.selector_bg_white_bd_orange : R.drawable.selector_bg_orange);

            // The action button appears only when a confirm model exists and the entry is neither
            // in process nor view-only. For example, confirm present, inProcess false and viewOnly
            // true hides it.
            serviceButtonHolder.setVisibility(confirm != null && !inProcess && !viewOnly ? VISIBLE : GONE);
            // The fee row's visibility follows whether the label is null, and setText receives the
            // same value either way.
            serviceCostType.setVisibility(b2s.getFeeLabel() != null ? VISIBLE : GONE);
            serviceCostType.setText(b2s.getFeeLabel());

            // When in process, the process holder is made visible. Otherwise only the dropdown
            // holder is hidden, and the process holder keeps whatever visibility it had before.
            if (inProcess) {
                serviceInProcessHolder.setVisibility(VISIBLE);
            } else {
                serviceSpinnerHolder.setVisibility(GONE);
            }

            // The confirm model may itself be null, and null is also returned when the entry is
            // absent, so the return alone does not tell these cases apart.
            return confirm;
        } return null;
    }

}
