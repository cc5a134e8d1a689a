/*
 * Drives the roaming GPRS connect screen. bindModel binds the shared service_connect_* views and
 * fills status, button and fee label from the model's roam GPRS entry. When the service is on and
 * has an IC list, it also fills a dropdown with the active IC preselected. Picking another IC
 * shows the change panel and disables the connect button; refreshSelection restores the active
 * IC's text and buttons, and changeIc sends the picked IC. icList, activeIndex and isOn are
 * written by bindModel and read later; connect and changeIc set dialogType.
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
import lv.lmt.manslmt.networking.services.models.roaming.ServiceRoamingGPRSModel;
import lv.lmt.manslmt.networking.services.models.roaming.ServiceRoamingICModel;
import lv.lmt.manslmt.utils.DevLog;
import lv.lmt.manslmt.utils.StringUtils;
import lv.lmt.manslmt.views.DropdownSpinner;

import androidx.core.content.ContextCompat;
import app.core.BillsRepository;
import app.core.ViewAnimator;
import app.core.ServiceCallManager;

public class ConnectGPRSController {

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
    @BindView(R.id.service_details_extra_holder)
    LinearLayout serviceExtraHolder;
    @BindView(R.id.service_connect_extra_subtitle)
    TextView serviceExtraDescription;
    @BindView(R.id.service_connect_dropdown_holder)
    LinearLayout serviceSpinnerHolder;
    @BindView(R.id.service_connect_dropdown_title_text)
    TextView serviceDropdownTitle;
    @BindView(R.id.service_connect_button_holder)
    RelativeLayout serviceButtonHolder;
    @BindView(R.id.service_connect_process_holder)
    RelativeLayout serviceInProcessHolder;
    @BindView(R.id.service_connect_dropdown)
    DropdownSpinner serviceDropdown;
    @BindView(R.id.service_connect_type_description)
    TextView serviceCostType;
    @BindView(R.id.service_connect_change_holder)
    LinearLayout serviceChangeHolder;

    /**
     * Holds the IC choices from the last bind that had a non-empty list while on. Its indexes
     * match dropdown positions because the adapter is built from it in the same order.
     */
    public ServiceRoamingICModel[] icList;
    public Activity activity;
    /**
     * Position of the server-reported active IC in icList, or 0 when none matches. The dropdown's
     * own selection can differ from it after the user picks another item.
     */
    public int activeIndex;
    /**
     * isOn mirrors the service state from the last bind and decides both the button style and the
     * connect direction. selectionReady becomes true after the first onItemSelected call and stays
     * true, since nothing here resets it.
     */
    public boolean isOn, selectionReady;
    public String dialogType = "DIALOG_TYPE_CONNECT";

    public ConnectGPRSController() {
        App.getAppComponent().visitConnectGPRSController(this);
    }

    /**
     * Reads the stored isOn: a service that is on gets "dcn" and DIALOG_TYPE_DISCONNECT, and one
     * that is off gets "cnn" and DIALOG_TYPE_CONNECT. The dialog type is set and progress is shown
     * before the request is issued.
     */
    public void connect(String icId) {
        // Set api link
        String link = isOn ? "dcn" : "cnn";
        // Set dialog type
        dialogType = isOn ? "DIALOG_TYPE_DISCONNECT" : "DIALOG_TYPE_CONNECT";
        // Show progress
        dialogHelper.show(activity, rootView);
        // Send connect or disconnect request
        serviceApi.setRoamingGprs(icId, link);
    }

    /**
     * The argument is unboxed in the if below, so it must not be null. Disabling switches to dark
     * gray text and border; enabling restores the same isOn-based colours that bindModel applies.
     */
    public final void setButtonsEnabled(Boolean enabled) {
        // Loop over all button layouts and enable disable
        for (int i = 0; i < serviceButtonHolder.getChildCount(); i++) {
            // Only direct children of the holder are toggled, not deeper descendants.
            serviceButtonHolder.getChildAt(i).setEnabled(enabled);
        }
        // Update color
        if (enabled) {
            // Button text
            serviceConnectText.setTextColor(ContextCompat.getColor(activity, isOn ? R.color.lmt_orange : R.color.lmt_white));
            // Background
            serviceConnect.setBackgroundResource(isOn ? R.drawable.selector_bg_white_bd_orange : R.drawable.selector_bg_orange);
        } else {
            // Button text
            serviceConnectText.setTextColor(ContextCompat.getColor(activity, R.color.lmt_gray_dark));
            // Background
            serviceConnect.setBackgroundResource(R.drawable.bg_white_bd_gray_dark_2dp);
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
        // Inject view
        ButterKnife.bind(this, activity);
        // Check for model
        connectHolder.setVisibility((serviceModel != null && serviceModel.getRoam() != null && serviceModel.getRoam().getRoamGPRS() != null) ? View.VISIBLE : View.GONE);
        // The screen is filled only when the model, its roam section and the GPRS entry all exist;
        // otherwise the scroll view was just hidden and null is returned.
        if (serviceModel != null && serviceModel.getRoam() != null && serviceModel.getRoam().getRoamGPRS() != null) {
            ServiceRoamingGPRSModel service = serviceModel.getRoam().getRoamGPRS();
            // Kept in a field rather than a local because connect, setButtonsEnabled and the
            // dropdown listener read it later.
            isOn = service.isOn();
            boolean isInProcess = service.isInProcess();
            boolean isViewOnly = service.isViewOnly();
            ServiceConfirmModel currentConfirm = service.getConfirm();
            // Set title
            serviceTitle.setText(service.getSveName());
            // Parse description with links
            stringUtils.setHtmlWithLinks(serviceDescription, service.getSveDesc());
            // Set status text
            serviceStatus.setText(isOn ? R.string.TXT_service_on : R.string.TXT_service_off);
            // Set status color
            serviceStatus.setBackgroundResource(isOn ? R.drawable.bg_green : R.drawable.bg_gray);
            // Set button text
            serviceConnectText.setText(isOn ? R.string.TXT_service_disconnect : R.string.TXT_service_connect);
            // Set button text color based on state
            serviceConnectText.setTextColor(ContextCompat.getColor(activity, isOn ? R.color.lmt_orange : R.color.lmt_white));
            // Set button background based on state
            serviceConnect.setBackgroundResource(isOn ? R.drawable.selector_bg_white_bd_orange : R.drawable.selector_bg_orange);
            // Show or hide button holder
            serviceButtonHolder.setVisibility((currentConfirm != null && !isInProcess && !isViewOnly) ? View.VISIBLE : View.GONE);
            // Hide change holder
            serviceChangeHolder.setVisibility(View.GONE);
            // Set cost type label
            serviceCostType.setVisibility(service.getFeeLabel() != null ? View.VISIBLE : View.GONE);
            serviceCostType.setText(service.getFeeLabel());
            // Show in-process holder or the IC spinner
            if (isInProcess) {
                serviceInProcessHolder.setVisibility(View.VISIBLE);
                serviceSpinnerHolder.setVisibility(View.GONE);
            } else {
                // Check IC list
                if (service.getIc() == null || service.getIc().length <= 0 || !isOn) {
                    // No dropdown is shown when the list is null or empty or the service is off.
                    // For example, a service that is on with an empty IC array shows neither the
                    // dropdown nor the in-process panel. In this case icList keeps whatever an
                    // earlier bind stored.
                    serviceSpinnerHolder.setVisibility(View.GONE);
                    serviceInProcessHolder.setVisibility(View.GONE);
                } else {
                    // Update list
                    this.icList = service.getIc();
                    // Create items
                    String[] items = new String[icList.length];
                    // Show spinner
                    serviceInProcessHolder.setVisibility(View.GONE);
                    serviceSpinnerHolder.setVisibility(View.VISIBLE);
                    // Define selection
                    activeIndex = 0;
                    // Populate
                    for (int i = 0; i < icList.length; i++) {
                        // Set item
                        items[i] = icList[i].getName();
                        // Save active index
                        if (service.getIcActiveId() != null && icList[i].getId() != null && service.getIcActiveId().equals(icList[i].getId())) {
                            // Matching is by id equality. With no match the first item stays
                            // active, and if several items share the active id the last one wins.
                            activeIndex = i;
                        }
                    }
                    // Index 0 is valid here because the list was checked to be non-empty above.
                    String title = icList[activeIndex].getName();
                    String description = icList[activeIndex].getIcDesc();
                    // Set default
                    serviceDropdownTitle.setText(title);
                    // Set description holder visibility
                    serviceExtraHolder.setVisibility(description != null ? View.VISIBLE : View.GONE);
                    // Set description text
                    viewHelper.setAnimatedText(serviceExtraDescription, description);
                    // Setup spinner
                    if (!isViewOnly) {
                        // Init adapters
                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(activity, R.layout.row_bills_spinner_title, items);
                        dataAdapter.setDropDownViewResource(R.layout.row_bills_spinner_item);
                        // Attach adapter
                        serviceDropdown.setAdapter(dataAdapter);
                        // Select default
                        serviceDropdown.setSelection(activeIndex);
                        // Attach on change listener
                        serviceDropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            // The first call after binding only sets selectionReady. Later calls
                            // redraw the title and description from icList at the chosen position
                            // and compare that position with activeIndex.
                            @Override
                            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                                // Skip the initial selection callback
                                if (selectionReady) {
                                    // Set title
                                    serviceDropdownTitle.setText(icList[position].getName());
                                    // Set description holder visibility
                                    serviceExtraHolder.setVisibility(icList[position].getIcDesc() != null ? View.VISIBLE : View.GONE);
                                    // Set description text
                                    viewHelper.setAnimatedText(serviceExtraDescription, icList[position].getIcDesc());
                                    // Show Apply button if changed
                                    if (activeIndex != position && isOn) {
                                        // Example: the active IC is at index 0 and the user picks
                                        // index 2 while the service is on, so the change panel
                                        // fades in and the connect button is disabled. Picking
                                        // index 0 again fades the panel out and enables the button
                                        // again.
                                        viewHelper.fadeIn(serviceChangeHolder);
                                        setButtonsEnabled(false);
                                    } else {
                                        viewHelper.fadeOut(serviceChangeHolder);
                                        setButtonsEnabled(true);
                                    }
                                }
                                // Set ready
                                selectionReady = true;
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> arg0) {

                            }
                        });
                    }
                }
            }
            // Returned whenever the GPRS entry exists, even when the button holder stayed hidden
            // because of the in-process or view-only state.
            return currentConfirm;
        }
        return null;
    }

    /**
     * Reverts the shown title and description to the active IC and enables the buttons again. It
     * neither moves the spinner's selection, which changeIc reads, nor hides the change panel. The
     * guard makes it do nothing before a list has been bound.
     */
    public void refreshSelection() {
        // Must be not null and not empty
        if (icList != null && icList.length > 0 && activeIndex < icList.length) {
            // Get model
            String title = icList[activeIndex].getName();
            String description = icList[activeIndex].getIcDesc();
            // Set default
            serviceDropdownTitle.setText(title);
            // Set description holder visibility
            serviceExtraHolder.setVisibility(description != null ? View.VISIBLE : View.GONE);
            // Set description text
            viewHelper.setAnimatedText(serviceExtraDescription, description);
            // Re-enable buttons
            setButtonsEnabled(true);
        }
    }

    /**
     * @return true if a change request was sent
     */
    public boolean changeIc(String type) {
        // Must be not null and not empty
        if (icList != null && icList.length > 0 && activeIndex < icList.length && serviceDropdown != null) {
            // Set type
            dialogType = "DIALOG_TYPE_CHANGE";
            // Show progress
            dialogHelper.show(activity, rootView);
            // Selected position
            int position = serviceDropdown.getSelectedItemPosition();
            // Get selected item
            String icId = icList[position].getBttId();
            // The IC comes from the spinner's current position, not from activeIndex, and its
            // bttId rather than its id is sent. By this point dialogType is already
            // DIALOG_TYPE_CHANGE and progress is showing.
            int id = position;
            DevLog.d("IC: ", icId, id, icList);
            // Change IC ID
            serviceApi.setGprs(type, icId);
            // True means progress is shown and the request was issued. False means no usable list
            // or dropdown view, and nothing was shown.
            return true;
        }
        return false;
    }

}
