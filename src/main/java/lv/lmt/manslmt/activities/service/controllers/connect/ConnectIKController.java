/*
 * Drives one roaming-service screen: it shows the IK part of a ServiceModel, lets the user pick an
 * amount from a dropdown, and sends connect, disconnect or change requests through
 * networkService.setIk. bindModel must run first, because it binds the views and fills the state
 * the other methods read: activity, on, sumValues and activeIndex. The dropdown listener compares
 * each new choice with activeIndex and, while the service is on, reveals the change holder and
 * greys out the buttons; refreshSelectedValue re-enables them. Each request method also records in
 * dialogType which kind of request it sent.
 */
package lv.lmt.manslmt.activities.service.controllers.connect;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import lv.lmt.manslmt.networking.services.models.roaming.ServiceRoamingIKModel;
import lv.lmt.manslmt.utils.DevLog;
import lv.lmt.manslmt.utils.StringUtils;
import lv.lmt.manslmt.views.DropdownSpinner;

import androidx.core.content.ContextCompat;
import app.core.BillsRepository;
import app.core.ViewAnimator;
import app.core.ServiceCallManager;

public class ConnectIKController
{
    // View injections
    @BindView(R.id.service_connect_root)
    RelativeLayout rootView;
    @BindView(R.id.service_connect_scroll)
    ScrollView connectHolder;
    @BindView(R.id.service_connect_button)
    RelativeLayout serviceConnect;
    @BindView(R.id.service_connect_button_text)
    TextView serviceConnectText;
    @BindView(R.id.service_connect_change_holder)
    LinearLayout serviceChangeHolder;
    @BindView(R.id.service_connect_dropdown)
    DropdownSpinner serviceDropdown;
    @BindView(R.id.service_connect_dropdown_title_text)
    TextView serviceDropdownTitle;
    @BindView(R.id.service_connect_title)
    TextView serviceTitle;
    @BindView(R.id.service_connect_status)
    TextView serviceStatus;
    @BindView(R.id.service_connect_description)
    TextView serviceDescription;
    @BindView(R.id.service_connect_dropdown_holder)
    LinearLayout serviceSpinnerHolder;
    @BindView(R.id.service_details_extra_holder)
    LinearLayout serviceExtraHolder;
    @BindView(R.id.service_connect_button_holder)
    RelativeLayout serviceButtonHolder;
    @BindView(R.id.service_connect_process_holder)
    RelativeLayout serviceInProcessHolder;
    @BindView(R.id.service_connect_type_description)
    TextView serviceCostType;

    // Injections
    @Inject
    ServiceCallManager networkService;
    /**
     * Only its show(activity, rootView) call is used here, made right before each request is sent.
     */
    @Inject
    BillsRepository progressHelper;
    @Inject
    ViewAnimator changeHolderAnimator;
    @Inject
    StringUtils stringUtils;

    // Other fields
    public String dialogType = "DIALOG_TYPE_CONNECT";
    /**
     * Amount choices from the model. Only bindModel's non-empty-list branch assigns it; otherwise
     * it keeps whatever value it held before.
     */
    public String[] sumValues;
    /**
     * Whether the service was on at the last bind. It decides both the request action and the
     * button colours.
     */
    public boolean on;
    /**
     * Position in sumValues of the model's active value, or 0 when that value is null or not in
     * the list.
     */
    public int activeIndex;
    /**
     * Starts false. The listener sets it true after its first call, and nothing here sets it back.
     */
    public boolean selectionEnabled;
    public Activity activity;

    public ConnectIKController()
    {
        App.getAppComponent().visitConnectIKController(this);
    }

    /**
     * Binds the roaming service model to the views
     *
     * @param activity    - activity source
     * @param serviceModel - model
     * @return ServiceConfirmModel
     */
    public ServiceConfirmModel bindModel(Activity activity, final ServiceModel serviceModel)
    {
        this.activity = activity;
        // Looks up the @BindView fields in the activity's content view; this must come before
        // every view access below.
        ButterKnife.bind(this, activity);

        // The scroll view is shown only when the model has both a roaming part and an IK part. In
        // any other case the method returns null and leaves the other views and fields untouched.
        connectHolder.setVisibility(serviceModel != null && serviceModel.getRoam() != null && serviceModel.getRoam().getRoamIK() != null ? View.VISIBLE : View.GONE);
        if (serviceModel != null && serviceModel.getRoam() != null && serviceModel.getRoam().getRoamIK() != null)
        {
            ServiceRoamingIKModel ik = serviceModel.getRoam().getRoamIK();
            on = ik.isOn();
            boolean inProcess = ik.isInProcess();
            boolean viewOnly = ik.isViewOnly();

            ServiceConfirmModel confirmModel = ik.getConfirm();

            serviceTitle.setText(ik.getSveName());
            stringUtils.setHtmlWithLinks(serviceDescription, ik.getSveDesc());

            serviceStatus.setText(on ? R.string.TXT_service_on : R.string.TXT_service_off);
            serviceStatus.setBackgroundResource(on ? R.drawable.bg_green : R.drawable.bg_gray);

            serviceConnectText.setText(on ? R.string.TXT_service_disconnect : R.string.TXT_service_connect);
            serviceConnectText.setTextColor(ContextCompat.getColor(activity, on ? R.color.lmt_orange : R.color.lmt_white));
            serviceConnect.setBackgroundResource(on ? R.drawable.selector_bg_white_bd_orange : R.drawable.selector_bg_orange);

            // The connect button row appears only when the model carries a confirm model and the
            // service is neither in process nor view-only.
            serviceButtonHolder.setVisibility(confirmModel != null && !inProcess && !viewOnly ? View.VISIBLE : View.GONE);

            // Hidden at every bind; only the dropdown listener fades it in.
            serviceChangeHolder.setVisibility(View.GONE);
            serviceCostType.setVisibility(ik.getFeeLabel() != null ? View.VISIBLE : View.GONE);
            serviceCostType.setText(ik.getFeeLabel());
            // There are three layouts. In process shows the progress holder and hides the
            // dropdown, a non-empty amount list shows the dropdown, and anything else hides the
            // dropdown.
            if (inProcess)
            {
                serviceInProcessHolder.setVisibility(View.VISIBLE);
                serviceSpinnerHolder.setVisibility(View.GONE);
            }
            else if (ik.getSumValues() != null && ik.getSumValues().length > 0)
            {
                sumValues = ik.getSumValues();
                serviceInProcessHolder.setVisibility(View.GONE);
                serviceSpinnerHolder.setVisibility(View.VISIBLE);
                activeIndex = 0;
                // Example: sumValues {5, 10, 20} with active value 10 gives activeIndex 1. The
                // loop does not stop at a match, so with duplicates the last equal entry wins.
                for (int a = 0; a < sumValues.length; a++)
                {
                    if (ik.getActiveValue() != null && ik.getActiveValue().equals(sumValues[a]))
                    {
                        activeIndex = a;
                    }
                }
                // Shows the model's active value as given, even when it matched no list entry.
                serviceDropdownTitle.setText(ik.getActiveValue());
                serviceExtraHolder.setVisibility(View.GONE);
                // In view-only mode the list holder and title are shown, but no adapter or
                // listener is set, so the choice cannot be changed.
                if (!viewOnly)
                {
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.row_bills_spinner_title, sumValues);
                    adapter.setDropDownViewResource(R.layout.row_bills_spinner_item);
                    serviceDropdown.setAdapter(adapter);
                    serviceDropdown.setSelection(activeIndex);
                    serviceDropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                    {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                        {
                            // The first callback comes from the initial setSelection and is ignored
                            if (selectionEnabled)
                            {
                                serviceDropdownTitle.setText(sumValues[position]);
                                // Example: with the service on and activeIndex 1, picking position
                                // 2 fades in the change holder and disables the buttons. Picking
                                // position 1 again, or any position while the service is off,
                                // fades it out and re-enables them.
                                if (activeIndex != position && on)
                                {
                                    changeHolderAnimator.fadeIn(serviceChangeHolder);
                                    setButtonsEnabled(false);
                                }
                                else
                                {
                                    changeHolderAnimator.fadeOut(serviceChangeHolder);
                                    setButtonsEnabled(true);
                                }
                            }
                            selectionEnabled = true;
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent)
                        {

                        }
                    });
                }
            }
            else
            {
                serviceSpinnerHolder.setVisibility(View.GONE);
            }
            return confirmModel;
        }
        return null;
    }

    /**
     * Resets the title to the active amount and re-enables the buttons, but leaves the dropdown
     * position and the change holder as they are. The bounds check keeps activeIndex from indexing
     * past the list.
     */
    public void refreshSelectedValue()
    {
        if(sumValues != null && sumValues.length > 0 && activeIndex < sumValues.length )
        {
            serviceDropdownTitle.setText(sumValues[activeIndex]);
            setButtonsEnabled(true);
        }
    }

    /**
     * Reads on, sumValues and activity, so bindModel must have run first.
     */
    public void onConnectClicked(String serviceId)
    {
        progressHelper.show(activity, rootView);
        dialogType = on ? "DIALOG_TYPE_DISCONNECT" : "DIALOG_TYPE_CONNECT";
        // When the service is on, a "dcn" request is sent without a value. When it is off and
        // there is no usable amount list or dropdown, a "cnn" request is sent without a value.
        if (on)
        {
            networkService.setIk(serviceId, null, "dcn");
            return;
        }
        if (sumValues == null || sumValues.length <= 0 || activeIndex >= sumValues.length || serviceDropdown == null)
        {
            networkService.setIk(serviceId, null, "cnn");
            return;
        }
        // The amount sent is the dropdown's current position, not activeIndex; the guard above
        // checks only activeIndex against the list length.
        int index = serviceDropdown.getSelectedItemPosition();
        String value = sumValues[index];
        networkService.setIk(serviceId, value, "cnn");
    }

    /**
     * Sends the dropdown's current amount as a cnn request and returns true. With no amount list
     * it shows no progress, sends nothing and returns false.
     */
    public boolean changeService(String serviceId)
    {
        if(sumValues == null || sumValues.length <= 0 || activeIndex >= sumValues.length || serviceDropdown == null)
        {
            return false;
        }
        // Marks this request apart from a plain connect through getDialogType, since both send the
        // cnn action.
        dialogType = "DIALOG_TYPE_CHANGE";
        progressHelper.show(activity, rootView);
        int index = serviceDropdown.getSelectedItemPosition();
        String value = sumValues[index];
        DevLog.d("IK: ", value, index, sumValues);
        networkService.setIk(serviceId, value, "cnn");
        return true;
    }

    /**
     * Enables or disables each child of the button row. When enabling, the colours follow on
     * exactly as bindModel sets them; when disabling, the button turns dark grey whatever on is.
     */
    public final void setButtonsEnabled(Boolean enabled) {
        for(int a = 0; a < serviceButtonHolder.getChildCount(); a++)
        {
            serviceButtonHolder.getChildAt(a).setEnabled(enabled);
        }
        if(enabled)
        {
            serviceConnectText.setTextColor(ContextCompat.getColor(activity, on ? R.color.lmt_orange : R.color.lmt_white));
            serviceConnect.setBackgroundResource(on ? R.drawable.selector_bg_white_bd_orange : R.drawable.selector_bg_orange);
        }
        else
        {
            serviceConnectText.setTextColor(ContextCompat.getColor(activity, R.color.lmt_gray_dark));
            serviceConnect.setBackgroundResource(R.drawable.bg_white_bd_gray_dark_2dp);
        }
    }

    /**
     * Holds DIALOG_TYPE_CONNECT until onConnectClicked or changeService sets another value.
     */
    public String getDialogType() {
        return dialogType;
    }
}
