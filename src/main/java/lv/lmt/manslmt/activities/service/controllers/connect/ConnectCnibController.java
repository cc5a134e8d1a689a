/*
 * Drives the on/off panel for the getCnib entry of a service's ik data, adding a number input
 * shown only when the service can be connected. showService binds the views, fills them from the
 * entry, sets actionCode and dialogType, and returns the confirm model. confirmConnection then
 * reads the typed number and sends it with the token and action. Unlike the 900 and 909
 * controllers no service id is stored; the request carries the entered text instead. showService
 * must run before confirmConnection, because the bound EditText is read first.
 */
package lv.lmt.manslmt.activities.service.controllers.connect;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageView;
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
import lv.lmt.manslmt.networking.services.models.ik.ServiceCNIBModel;
import lv.lmt.manslmt.utils.StringUtils;

import app.core.BillsRepository;
import app.core.ServiceCallManager;
import app.core.ViewAnimator;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class ConnectCnibController {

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

    @BindView(R.id.service_mobile_number_holder)
    LinearLayout serviceNumberHolder;

    @BindView(R.id.service_mobile_number_title)
    TextView serviceNumberTitle;

    @BindView(R.id.service_mobile_number_error)
    ImageView serviceNumberError;

    @BindView(R.id.service_mobile_number)
    EditText serviceNumber;

    @Inject ServiceCallManager serviceRepository;
    @Inject BillsRepository dialogHelper;
    @Inject ViewAnimator appSettings;
    @Inject StringUtils stringUtils;

    public String actionCode;
    public String dialogType = "DIALOG_TYPE_CONNECT";

    public Activity activity;

    public ConnectCnibController(){
        App.getAppComponent().visitConnectCnibController(this);
    }

    public void onDialogDismissed() {
    }

    /**
     * Always returns false whatever code is passed, with no side effects.
     */
    public boolean handleDialogAction(String actionCode) {
        return false;
    }

    /**
     * Precondition: showService has bound the views, because serviceNumber is read before the
     * actionCode test. The text is trimmed, so "  12345 " is sent as "12345". An empty field is
     * sent as "" since nothing here checks it.
     */
    public void confirmConnection(String token) {
        String controlId = serviceNumber.getText().toString().trim();

        // Only actionCode guards the request. It is null until a showService call finds the cnib
        // entry, and it is reset whenever a later call does not find it.
        if (actionCode != null) {
            dialogHelper.show(activity, rootView);
            serviceRepository.connectCnib(token, controlId, actionCode);
        }
    }

    /**
     * Gives "DIALOG_TYPE_DISCONNECT" after an on entry was shown, otherwise "DIALOG_TYPE_CONNECT",
     * which is also the starting value.
     */
    public String getDialogType() { return this.dialogType; }

    public ServiceConfirmModel showService(Activity activity, ServiceModel service) {
        this.activity = activity;
        // Clearing actionCode first leaves confirmConnection inert when this call finds no entry,
        // while dialogType keeps its previous value.
        actionCode = null;

        // Binding against the activity fills every @BindView field, including the four
        // number-input views, and a missing id throws here.
        ButterKnife.bind(this, activity);

        // The scroll holder is visible only when service, its ik data and the cnib entry are all
        // non-null, the same test as the branch below.
        connectHolder.setVisibility(service != null && service.getIk() != null && service.getIk().getCnib() != null ? VISIBLE : GONE);

        if (service != null && service.getIk() != null && service.getIk().getCnib() != null) {
            ServiceCNIBModel cnib = service.getIk().getCnib();
            boolean isOn = cnib.isOn();
            boolean inProcess = cnib.isInProcess();
            boolean viewOnly = cnib.isViewOnly();
            ServiceConfirmModel confirm = cnib.getConfirm();

            // Example: on yields "DIALOG_TYPE_DISCONNECT", "dcn", an on status on green, and
            // disconnect text in orange on the white orange-bordered selector. Off yields the
            // connect dialog, "cnn", an off status on gray, and white text on orange.
            dialogType = isOn ? "DIALOG_TYPE_DISCONNECT" : "DIALOG_TYPE_CONNECT";
            // action sent with the request: disconnect or connect
            actionCode = isOn ? "dcn" : "cnn";

            serviceTitle.setText(cnib.getSveName());
            stringUtils.setHtmlWithLinks(serviceDescription, cnib.getSveDesc());
            serviceStatus.setText(isOn ? R.string.TXT_service_on : R.string.TXT_service_off);
            serviceStatus.setBackgroundResource(isOn ? R.drawable.bg_green : R.drawable.bg_gray);
            serviceConnectText.setText(isOn ? R.string.TXT_service_disconnect : R.string.TXT_service_connect);
            serviceConnectText.setTextColor(activity.getResources().getColor(isOn ? R.color.lmt_orange : R.color.lmt_white));
            serviceConnect.setBackgroundResource(isOn ? R.drawable.selector_bg_white_bd_orange : R.drawable.selector_bg_orange);

            // The button shows only with a confirm model and neither in-process nor view-only
            // state. For example, viewOnly true hides it even when confirm is present.
            serviceButtonHolder.setVisibility(confirm != null && !inProcess && !viewOnly ? VISIBLE : GONE);
            // The number input appears only when the service is off, not in process and not
            // view-only, so only for a connect. For example, isOn false with inProcess true hides
            // it. When the field is hidden, confirmConnection still reads whatever text it holds.
            serviceNumberHolder.setVisibility(isOn || inProcess || viewOnly ? GONE : VISIBLE);
            serviceNumberTitle.setText(R.string.TXT_service_number_cnib_title);
            serviceNumber.setHint(R.string.TXT_service_number_cnib_hint);

            // Fee row visibility follows whether the label is null, and setText gets the same
            // value either way.
            serviceCostType.setVisibility(cnib.getFeeLabel() != null ? VISIBLE : GONE);
            serviceCostType.setText(cnib.getFeeLabel());

            // While in process, the process holder is shown. Otherwise only the dropdown holder is
            // hidden, and the process holder keeps any visibility it already had.
            if (inProcess) {
                serviceInProcessHolder.setVisibility(VISIBLE);
            } else {
                serviceSpinnerHolder.setVisibility(GONE);
            }

            // The confirm model can be null, and null is also returned when the entry is missing,
            // so the return alone cannot distinguish the two.
            return confirm;
        } return null;
    }

}
