/*
 * Drives the roaming SMS service screen. bindView fills the shared service views and builds one
 * switch row per SMS option; the user then either toggles single switches and submits them, or
 * uses the main action for all options at once. smsList holds the options as loaded and serves as
 * the baseline, while bindView makes a working copy that the switch listeners edit, and
 * updateChangeHolder compares the two to show or hide the change area. restoreSwitches puts the
 * switches back to the baseline, onAction sends every option flipped to the opposite of the
 * service state, and submit sends the current switch states; both senders set dialogType first.
 * bindView must run before the others, because it binds the views, stores the activity and fills
 * smsList.
 */
package lv.lmt.manslmt.activities.service.controllers.connect;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.networking.services.models.ServiceConfirmModel;
import lv.lmt.manslmt.networking.services.models.ServiceModel;
import lv.lmt.manslmt.networking.services.models.roaming.ServiceRoamingSMSModel;
import lv.lmt.manslmt.networking.services.models.roaming.ServiceSMSModel;
import lv.lmt.manslmt.utils.DevLog;
import lv.lmt.manslmt.utils.StringUtils;

import app.core.BillsRepository;
import app.core.ServiceCallManager;
import app.core.ViewAnimator;

public class ConnectSMSController {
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

    @BindView(R.id.service_connect_switch_holder)
    LinearLayout serviceSwitchHolder;

    @BindView(R.id.service_connect_button_holder)
    RelativeLayout serviceButtonHolder;

    @BindView(R.id.service_connect_process_holder)
    RelativeLayout serviceInProcessHolder;

    /**
     * Shown only while some switch differs from smsList, and hidden again on each bind.
     */
    @BindView(R.id.service_connect_change_holder)
    LinearLayout serviceChangeHolder;


    @Inject
    StringUtils stringUtils;

    @Inject
    BillsRepository uiHelper;

    @Inject
    ServiceCallManager requester;

    @Inject
    ViewAnimator animator;

    public Activity activity;
    public String dialogType = "DIALOG_TYPE_CONNECT";
    /**
     * Options as loaded by the last bind that had a non-empty list. The switches never change this
     * array; they edit copies.
     */
    public ServiceSMSModel[] smsList;
    /**
     * Loaded on/off state of the whole service; onAction reads it to choose the opposite state.
     */
    public boolean connected;

    public ConnectSMSController() {
        App.getAppComponent().visitConnectSMSController(this);

    }

    /**
     * Shows the change holder if any switch differs from the loaded list, hides it otherwise
     */
    public final void updateChangeHolder(ServiceSMSModel[] newList) {
        // When either list is null or empty, nothing changes. Otherwise, the first option that has
        // the same paramId in both lists but a different on state fades the area in and returns;
        // if none differ, the area fades out. Example: old A on, B off and new A on, B on mismatch
        // at B, so the area fades in.
        if(smsList != null && smsList.length > 0 && newList != null && newList.length > 0) {
            for(ServiceSMSModel model_old : smsList) {
                for(ServiceSMSModel model_new : newList) {
                    if(model_new.getParamId() != null && model_old.getParamId() != null && model_new.getParamId().equals(model_old.getParamId())) {
                        if(model_new.isOn() != model_old.isOn()) {
                            DevLog.d("Checkbox changed: ", model_old);
                            animator.fadeIn(serviceChangeHolder);
                            return;
                        }
                    }
                }
            }
            animator.fadeOut(serviceChangeHolder);
        }
    }

    public ServiceConfirmModel bindView(Activity activity, ServiceModel serviceData) {
        this.activity = activity;
        ButterKnife.bind(this, activity);

        connectHolder.setVisibility(serviceData != null && serviceData.getRoam() != null && serviceData.getRoam().getRoamSMS() != null ? View.VISIBLE : View.GONE);

        if (serviceData != null && serviceData.getRoam() != null && serviceData.getRoam().getRoamSMS() != null) {

            ServiceRoamingSMSModel serviceFull = serviceData.getRoam().getRoamSMS();

            // Kept in a field because onAction later flips every option against this value.
            connected = serviceFull.isOn();
            boolean inProcess = serviceFull.isInProcess();
            boolean viewOnly = serviceFull.isViewOnly();
            ServiceConfirmModel confirm = serviceFull.getConfirm();

            serviceTitle.setText(serviceFull.getSveName());
            stringUtils.setHtmlWithLinks(serviceDescription, serviceFull.getSveDesc());

            serviceStatus.setText(connected ? R.string.TXT_service_on : R.string.TXT_service_off);
            serviceStatus.setBackgroundResource(connected ? R.drawable.bg_green : R.drawable.bg_gray);

            serviceConnectText.setText(connected ? R.string.TXT_service_disconnect : R.string.TXT_service_connect);
            serviceConnectText.setTextColor(connected ? activity.getResources().getColor(R.color.lmt_orange) : activity.getResources().getColor(R.color.lmt_white));

            serviceConnect.setBackgroundResource(connected ? R.drawable.selector_bg_white_bd_orange : R.drawable.selector_bg_orange);
            serviceButtonHolder.setVisibility(confirm != null && !inProcess && !viewOnly ? View.VISIBLE : View.GONE);
            // Starts hidden because a fresh bind shows the loaded state, which has no changes yet.
            serviceChangeHolder.setVisibility(View.GONE);

            if (inProcess) {
                serviceInProcessHolder.setVisibility(View.VISIBLE);
                serviceSwitchHolder.setVisibility(View.GONE);

            } else {
                // With no options, the switch and in-process areas keep their previous visibility,
                // and smsList keeps its previous value.
                if(serviceFull.getList() != null && serviceFull.getList().length > 0) {
                    ServiceSMSModel[] ziniasFullList;
                    int counter;

                    //copy the list data
                    smsList = serviceFull.getList();
                    ziniasFullList = new ServiceSMSModel[smsList.length];
                    for(counter = 0; counter < smsList.length; counter++) {
                        ziniasFullList[counter] = new ServiceSMSModel(smsList[counter]);
                    }

                    serviceSwitchHolder.setVisibility(View.VISIBLE);
                    serviceInProcessHolder.setVisibility(View.GONE);
                    // Removes the rows from an earlier bind, so rebinding does not duplicate them.
                    serviceSwitchHolder.removeAllViews();

                    LayoutInflater inflater = (LayoutInflater) serviceSwitchHolder.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    for(counter = 0; counter < smsList.length; counter++) {
                        ServiceSMSModel sms = smsList[counter];

                        LinearLayout smsView = (LinearLayout) inflater.inflate(R.layout.row_service_sms_item, null);
                        TextView title = smsView.findViewById(R.id.service_sms_title);
                        SwitchCompat smsSwitch = smsView.findViewById(R.id.service_sms_switch);
                        title.setText(sms.getName());
                        // Set before the listener is attached, so the initial state is not treated
                        // as a user change.
                        smsSwitch.setChecked(sms.isOn());
                        // The paramId tag is how onSwitchChanged, restoreSwitches and submit match
                        // a switch back to its option.
                        smsSwitch.setTag(sms.getParamId());
                        smsSwitch.setEnabled(!viewOnly);
                        // Every row shares the same copy array, so each toggle is compared against
                        // the full current set of switch states.
                        smsSwitch.setOnCheckedChangeListener((s, b) -> onSwitchChanged(ziniasFullList, s, b));

                        //remove last divider
                        smsView.findViewById(R.id.service_sms_switch_divider).setVisibility(counter == smsList.length-1 ? View.GONE : View.VISIBLE);

                        serviceSwitchHolder.addView(smsView);
                    }

                }
            }
            return confirm;
        }
        return null;
    }


    public final void onSwitchChanged(ServiceSMSModel[] ziniasFullList, CompoundButton compoundButton, boolean b) {
        // Switches without a tag are ignored. Only the first copy whose paramId equals the tag
        // text is updated, and then the whole copy is compared with smsList.
        if(compoundButton.getTag() !=  null) {
            for(ServiceSMSModel model : ziniasFullList) {
                if(model.getParamId() != null && model.getParamId().equals(compoundButton.getTag().toString())) {
                    model.setIsOn(b);
                    break;
                }
            }
            updateChangeHolder(ziniasFullList);
        }
    }


    /**
     * Sets each tagged switch back to its option's state in smsList. The listeners stay attached,
     * so every switch that actually flips also updates the working copy and reruns
     * updateChangeHolder. When at least one switch flips, the change area fades out after the last
     * flip.
     */
    public void restoreSwitches() {
        if(smsList != null && smsList.length > 0 && serviceSwitchHolder != null && serviceSwitchHolder.getChildCount() > 0) {
            for(int counter=0; counter < serviceSwitchHolder.getChildCount(); counter++) {
                View smsRow = serviceSwitchHolder.getChildAt(counter);
                if(smsRow != null) {
                    View smsSwitch = smsRow.findViewById(R.id.service_sms_switch);
                    if(smsSwitch instanceof SwitchCompat) {
                        if(smsSwitch.getTag() != null) {
                            for(ServiceSMSModel model : smsList) {
                                if(model.getParamId() != null && model.getParamId().equals(smsSwitch.getTag().toString())) {
                                    ((SwitchCompat)smsSwitch).setChecked(model.isOn());
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Connect turns every switch on and disconnect turns every switch off, sent as one list.
     */
    public void onAction(String id) {
        // Nothing is sent when no options were loaded.
        if (smsList == null || smsList.length == 0)
            return;
        // Fresh copies are sent, so smsList stays the loaded baseline. Example: when connected is
        // true, every copy is turned off and the disconnect dialog type is set; when it is false,
        // every copy is turned on.
        ServiceSMSModel[] sms = new ServiceSMSModel[smsList.length];
        for (int counter = 0; counter < smsList.length; counter++) {
            sms[counter] = new ServiceSMSModel(smsList[counter]);
            sms[counter].setIsOn(!connected);
        }
        dialogType = connected ? "DIALOG_TYPE_DISCONNECT" : "DIALOG_TYPE_CONNECT";
        uiHelper.show(activity, rootView);
        requester.setRoamingSms(id, sms);
    }

    /**
     * Returns the value set by the last onAction, submit or reset, or the initial connect value if
     * none has run.
     */
    public String getDialogType() {
        return dialogType;
    }

    /**
     * Returns true only when a request was actually sent.
     */
    public boolean submit(String id) {
        ServiceSMSModel[] sms;
        // The list is built from the switch rows, so an option without a tagged switch is left
        // out. Each match is a copy of the loaded option carrying the switch's current state, and
        // it is sent even when that state equals the loaded one.
        if(serviceSwitchHolder != null && serviceSwitchHolder.getChildCount() > 0) {
            List<ServiceSMSModel> notes = new ArrayList<>();
            for(int counter=0; counter < serviceSwitchHolder.getChildCount(); counter++) {
                View smsRow = serviceSwitchHolder.getChildAt(counter);
                if(smsRow != null) {
                    View smsSwitch = smsRow.findViewById(R.id.service_sms_switch);
                    if(smsSwitch instanceof SwitchCompat) {
                        if(smsSwitch.getTag() != null) {
                            // smsList is non-null here because rows are added only after bindView
                            // sets it.
                            for(ServiceSMSModel model : smsList) {
                                if(model.getParamId() != null && model.getParamId().equals(smsSwitch.getTag().toString())) {
                                    ServiceSMSModel newModel = new ServiceSMSModel(model);
                                    newModel.setIsOn(((SwitchCompat)smsSwitch).isChecked());
                                    notes.add(newModel);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            // When no row matched an option, nothing is sent, false is returned and dialogType is
            // left unchanged.
            if(notes.size() > 0) {
                sms = notes.toArray(new ServiceSMSModel[0]);
                dialogType = "DIALOG_TYPE_CHANGE";
                uiHelper.show(activity, rootView);
                requester.setRoamingSms(id, sms);
                return true;
            }
        }
        return false;
    }
}
