/*
 * Drives the call-forward screen. bindView fills the shared service views from the redirect part
 * of a ServiceModel and remembers which request fits the current state, and submit sends that
 * request. bindView must run first, because it binds the views to the activity, stores the
 * activity, and sets requestType and dialogType, which submit and getDialogType read. The injected
 * ServiceCallManager sends the request, and BillsRepository.show is called with the activity and
 * root view just before each send.
 */
package lv.lmt.manslmt.activities.service.controllers.connect;

import android.app.Activity;
import android.view.View;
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
import lv.lmt.manslmt.networking.services.models.additional.ServiceRedirectModel;
import lv.lmt.manslmt.utils.StringUtils;

import app.core.BillsRepository;
import app.core.ServiceCallManager;
import app.core.SpringConfig;
import app.core.ViewAnimator;

public class ConnectRedirController {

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

    /**
     * These four views use service_mobile_* ids rather than service_connect_* ids, so the bound
     * layout must contain both groups.
     */
    @BindView(R.id.service_mobile_number_holder)
    LinearLayout serviceNumberHolder;

    @BindView(R.id.service_mobile_number_title)
    TextView serviceNumberTitle;


    @BindView(R.id.service_mobile_number_error)
    ImageView serviceNumberError;

    @BindView(R.id.service_mobile_number)
    EditText serviceNumber;

    @Inject
    StringUtils stringUtils;

    @Inject
    BillsRepository uiHelper;

    @Inject
    ViewAnimator animator;

    @Inject
    ServiceCallManager redirRequester;

    /**
     * Starts as the connect value and is changed only by a bind that finds redirect data; a bind
     * without that data leaves the previous value in place.
     */
    public String dialogType = "DIALOG_TYPE_CONNECT";
    /**
     * Holds "cnn" or "dcn" after a bind with redirect data and null otherwise; submit treats null
     * as nothing to send.
     */
    public String requestType;
    public Activity activity;

    public ConnectRedirController() {
        App.getAppComponent().visitConnectRedirController(this);
    }

    public String getDialogType() {
        return dialogType;
    }
    public void onDetach() {

    }

    public void submit(String serviceID) {
        // Read before the request type check, so serviceNumber must already be bound by bindView
        // or this line throws.
        String number = serviceNumber.getText().toString().trim();
        if (requestType != null) {
            serviceNumberError.setVisibility(View.GONE);
            uiHelper.show(activity, rootView);

            // An empty or invalid number is never sent. For example, "  " trims to "" and goes out
            // as null, while a number that passes isValidPhoneNumber is sent trimmed.
            if (number.length() > 0 && stringUtils.isValidPhoneNumber(number)) {
                redirRequester.setRedirect(serviceID, number, requestType);
            } else {
                redirRequester.setRedirect(serviceID, null, requestType);
            }

        } else {
            // Reaching this branch means the last bind found no redirect data, so the error icon
            // is shown with a scale animation instead of sending a request.
            animator.animateScale(serviceNumberError, 800, new SpringConfig(0.2, 20.0), (float) 0.5, (float) 1);
            serviceNumberError.setVisibility(View.VISIBLE);
        }
    }

    public boolean isValid(String serviceID) {
        return false;
    }

    public ServiceConfirmModel bindView(Activity activity, ServiceModel serviceData) {
        this.activity = activity;
        // Cleared before binding, so a request type left from an earlier bind cannot be sent for a
        // service that has no redirect data.
        requestType = null;
        ButterKnife.bind(this, activity);

        // The whole scroll area is hidden when the redirect part is missing, and the method then
        // returns null.
        connectHolder.setVisibility(serviceData != null && serviceData.getAdditional() != null &&  serviceData.getAdditional().getRedir() != null ? View.VISIBLE : View.GONE);

        if (serviceData != null && serviceData.getAdditional() != null &&  serviceData.getAdditional().getRedir() != null) {

            //check call forward data
            ServiceRedirectModel serviceFull = serviceData.getAdditional().getRedir();

            boolean connected = serviceFull.isOn();
            boolean inProcess = serviceFull.isInProcess();
            boolean viewOnly = serviceFull.isViewOnly();
            ServiceConfirmModel confirm = serviceFull.getConfirm();

            // Both values follow the loaded state: an active forward leads to a disconnect
            // ("dcn"), and an inactive one leads to a connect ("cnn").
            dialogType = connected ? "DIALOG_TYPE_DISCONNECT" : "DIALOG_TYPE_CONNECT";
            requestType = connected ? "dcn" : "cnn";

            serviceTitle.setText(serviceFull.getSveName());
            stringUtils.setHtmlWithLinks(serviceDescription, serviceFull.getSveDesc());

            serviceStatus.setText(connected ? R.string.TXT_service_on : R.string.TXT_service_off);
            serviceStatus.setBackgroundResource(connected ? R.drawable.bg_green : R.drawable.bg_gray);

            serviceConnectText.setText(connected ? R.string.TXT_service_disconnect : R.string.TXT_service_connect);
            serviceConnectText.setTextColor(connected ? activity.getResources().getColor(R.color.lmt_orange) : activity.getResources().getColor(R.color.lmt_white));

            serviceConnect.setBackgroundResource(connected ? R.drawable.selector_bg_white_bd_orange : R.drawable.selector_bg_orange);
            // The action button appears only when there is a confirm model and the service is
            // neither in process nor view-only.
            serviceButtonHolder.setVisibility(confirm != null && !inProcess && !viewOnly ? View.VISIBLE : View.GONE);

            // The number input is offered only for a connect that can be done now. When it is
            // hidden, it keeps any earlier text, and submit still reads that text.
            serviceNumberHolder.setVisibility(!connected && !inProcess && !viewOnly ? View.VISIBLE : View.GONE);
            serviceNumberTitle.setText(R.string.TXT_service_number_forward);
            serviceNumber.setHint(R.string.TXT_service_number_forward_hint);

            // The fee line is hidden when there is no fee label, and it is shown with the label
            // text otherwise.
            serviceCostType.setVisibility(serviceFull.getFeeLabel() != null ? View.VISIBLE : View.GONE);
            serviceCostType.setText(serviceFull.getFeeLabel());
            if (inProcess) {
                serviceInProcessHolder.setVisibility(View.VISIBLE);
            } else {
                serviceInProcessHolder.setVisibility(View.GONE);
            }
            // The confirm model goes back to the caller even when it is null; in that case the
            // button holder above is already hidden.
            return confirm;
        }
        return null;
    }
}
