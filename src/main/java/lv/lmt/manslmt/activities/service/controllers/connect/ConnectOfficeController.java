/*
 * Fills the connect form for a single service model (title, description, status, an e-mail field,
 * fee label and notes) and sends a connect request built from the typed address and a ConnectType
 * passed in by the caller. bindModel has to run first: it binds the views and stores the activity
 * and the option that onConnectClicked needs. Only connecting is offered. The input is hidden once
 * the service is on, in process or view-only, and the button row is hidden while it is on.
 * refreshSelectedValue does nothing, and changeService always answers false.
 */
package lv.lmt.manslmt.activities.service.controllers.connect;

import android.app.Activity;
import android.content.Context;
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
import lv.lmt.manslmt.networking.services.models.office.ServiceOffice365Model;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.ConnectType;
import lv.lmt.manslmt.utils.DevLog;
import lv.lmt.manslmt.utils.StringUtils;

import app.core.SpringConfig;
import app.core.BillsRepository;
import app.core.ViewAnimator;
import app.core.ServiceCallManager;

public class ConnectOfficeController {
    // Other views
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
    @BindView(R.id.service_mobile_number_holder)
    LinearLayout serviceNumberHolder;
    @BindView(R.id.service_mobile_number_title)
    TextView serviceNumberTitle;
    @BindView(R.id.service_mobile_number)
    EditText serviceNumber;
    @BindView(R.id.service_connect_notes)
    TextView serviceNotes;
    @BindView(R.id.service_mobile_number_error)
    ImageView serviceNumberError;
    @BindView(R.id.service_connect_dropdown_holder)
    LinearLayout serviceSpinnerHolder;
    @BindView(R.id.service_connect_button_holder)
    RelativeLayout serviceButtonHolder;
    @BindView(R.id.service_connect_process_holder)
    RelativeLayout serviceInProcessHolder;
    @BindView(R.id.service_connect_type_description)
    TextView serviceCostType;

    // Injections
    @Inject
    Context context;
    @Inject
    ServiceCallManager serviceApi;
    @Inject
    BillsRepository progressHelper;
    @Inject
    ViewAnimator animator;
    @Inject
    StringUtils stringUtils;

    // Other fields
    public String dialogType = "DIALOG_TYPE_CONNECT";
    /**
     * Null unless the last bindModel call got both a model and an option; onConnectClicked sends
     * nothing while it is null.
     */
    public ConnectType selectedOption;
    public Activity activity;

    public ConnectOfficeController() {
        App.getAppComponent().visitConnectOfficeController(this);
    }

    /**
     * Returns the model's confirm model, which may itself be null. When either argument is null it
     * returns null and the whole form is hidden.
     */
    public ServiceConfirmModel bindModel(Activity activity, final ServiceOffice365Model serviceModel, ConnectType selectedOption) {
        this.activity = activity;
        // Cleared before the check, so a bind with missing input does not leave an option from an
        // earlier bind in place.
        this.selectedOption = null;
        ButterKnife.bind(this, activity);

        connectHolder.setVisibility(serviceModel != null && selectedOption != null ? View.VISIBLE : View.GONE);
        if (serviceModel != null && selectedOption != null) {
            this.selectedOption = selectedOption;
            boolean on = serviceModel.isOn();
            boolean inProcess = serviceModel.isInProcess();
            boolean viewOnly = serviceModel.isViewOnly();

            ServiceConfirmModel confirmModel = serviceModel.getConfirm();
            // Fixed at bind time; onConnectClicked leaves it unchanged.
            dialogType = on ? "DIALOG_TYPE_DISCONNECT" : "DIALOG_TYPE_CONNECT";

            serviceTitle.setText(serviceModel.getSveName());
            // The description is trimmed only when present; a null is passed on as is.
            stringUtils.setHtmlWithLinks(serviceDescription, serviceModel.getSveDesc() != null ? serviceModel.getSveDesc().trim() : serviceModel.getSveDesc());

            serviceStatus.setText(on ? R.string.TXT_service_on : R.string.TXT_service_off);
            serviceStatus.setBackgroundResource(on ? R.drawable.bg_green : R.drawable.bg_gray);

            // The label always reads connect, because the row holding the button is hidden just
            // below whenever the service is on.
            serviceConnectText.setText(R.string.TXT_service_connect);
            serviceConnectText.setTextColor(activity.getResources().getColor(on ? R.color.lmt_orange : R.color.lmt_white));
            serviceConnect.setBackgroundResource(on ? R.drawable.selector_bg_white_bd_orange : R.drawable.selector_bg_orange);
            serviceButtonHolder.setVisibility(confirmModel != null && !inProcess && !viewOnly && !on ? View.VISIBLE : View.GONE);

            serviceNumberHolder.setVisibility(on || inProcess || viewOnly ? View.GONE : View.VISIBLE);
            serviceNumberTitle.setText(R.string.TXT_office_email_title);
            serviceNumber.setHint(R.string.TXT_office_email_hint);

            serviceCostType.setVisibility(serviceModel.getFeeLabel() != null ? View.VISIBLE : View.GONE);
            if (serviceModel.getFeeLabel() != null) {
                serviceCostType.setText(serviceModel.getFeeLabel());
                // Converts 16 dp to pixels, so a density of 2.0 gives 32. The top padding is added
                // only when the button row, whose visibility was set above, is not visible.
                int paddingDp = (int)(16 * context.getResources().getDisplayMetrics().density);
                DevLog.d("Button visible: ", serviceButtonHolder.getVisibility(), View.VISIBLE, paddingDp);
                if(serviceButtonHolder.getVisibility() != View.VISIBLE)
                    serviceCostType.setPadding(0, paddingDp, 0, 0);
            }

            // Notes are shown only when present and are rendered as HTML with links, like the
            // description.
            serviceNotes.setVisibility(serviceModel.getSveNote() != null ? View.VISIBLE : View.GONE);
            stringUtils.setHtmlWithLinks(serviceNotes, serviceModel.getSveNote());

            // While in process, the dropdown holder keeps whatever visibility the layout gave it.
            // Otherwise it is hidden, since this form has no dropdown.
            if(inProcess) {
                serviceInProcessHolder.setVisibility(View.VISIBLE);
            } else {
                serviceInProcessHolder.setVisibility(View.GONE);
                serviceSpinnerHolder.setVisibility(View.GONE);
            }

            return confirmModel;
        }
        return null;
    }

    /**
     * An empty or blank entry shows the error icon with a scale animation and sends nothing.
     * Otherwise the trimmed text is sent with the stored option once the progress view is shown.
     */
    public void onConnectClicked(String serviceId) {
        String number = serviceNumber.getText().toString().trim();
        if (number.length() == 0) {
            animator.animateScale(serviceNumberError, 800, new SpringConfig(.2, 20), 0.5f, 1f);
            serviceNumberError.setVisibility(View.VISIBLE);
            return;
        }
        // Without a service id or a bound option it returns here, after validation but before the
        // error icon is hidden or progress is shown.
        if(serviceId == null || selectedOption == null)
            return;
        serviceNumberError.setVisibility(View.GONE);
        progressHelper.show(activity, rootView);
        serviceApi.setConnectType(serviceId, number, selectedOption);
    }

    /**
     * Does nothing: this form has no dropdown selection to restore.
     */
    public void refreshSelectedValue() {}

    /**
     * Always false and sends nothing, as this form has no change step.
     */
    public boolean changeService(String serviceId) {
        return false;
    }

    public String getDialogType() {
        return dialogType;
    }
}
