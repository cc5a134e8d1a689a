/*
 * Drives a service screen that shows a cost-control offer, or a plainer connect/disconnect offer,
 * plus an optional companion close service. bind attaches the views, resets per-screen state and
 * fills the UI through bindIkPlus or bindIkPlusOpen, leaving action, connectType and sveId for
 * submit and changeCost to read later when they send requests through ServiceCallManager. While
 * the cost control is shown, edits to the sum field, the hour pickers and the subscriber
 * checkboxes all call updateChangeState. That method fades a change panel in or out by comparing
 * the views with the values loaded at bind. bind must run first, since every other method uses
 * activity or the bound views.
 */
package lv.lmt.manslmt.activities.service.controllers.connect;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.networking.services.models.ServiceConfirmModel;
import lv.lmt.manslmt.networking.services.models.ServiceModel;
import lv.lmt.manslmt.networking.services.models.ik.ServiceIKPlusCallsClose;
import lv.lmt.manslmt.networking.services.models.ik.ServiceIKPlusCallsOpen;
import lv.lmt.manslmt.networking.services.models.ik.ServiceIKPlusDataModel;
import lv.lmt.manslmt.networking.services.models.ik.ServiceIKPlusModel;
import lv.lmt.manslmt.networking.services.models.ik.ServiceIKPlusMsisdnModel;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.ConnectType;
import lv.lmt.manslmt.utils.DevLog;
import lv.lmt.manslmt.utils.StringUtils;
import lv.lmt.manslmt.views.HourPicker;

import app.core.SpringConfig;
import app.core.BillsRepository;
import app.core.PermissionHelper;
import app.core.ViewAnimator;
import app.core.ServiceCallManager;
import app.core.SessionPreferences;
import app.core.KeyboardHelper;

public class ConnectCostController implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener, TextWatcher {
  /**
   * Host activity set by bind; used for resources, dialogs and Butter Knife binding.
   */
  public Activity activity;

  @Inject ServiceCallManager serviceApi;
  @Inject BillsRepository loader;
  @Inject ViewAnimator animator;
  @Inject KeyboardHelper keyboardHelper;
  @Inject PermissionHelper confirmDialog;
  @Inject StringUtils sumFilter;
  @Inject SessionPreferences session;

  @BindView(R.id.service_connect_root) RelativeLayout rootView;
  @BindView(R.id.service_connect_scroll) ScrollView connectHolder;
  @BindView(R.id.service_connect_button) RelativeLayout serviceConnect;
  @BindView(R.id.service_connect_button_text) TextView serviceConnectText;
  @BindView(R.id.service_connect_title) TextView serviceTitle;
  @BindView(R.id.service_connect_status) TextView serviceStatus;
  @BindView(R.id.service_connect_description) TextView serviceDescription;
  @BindView(R.id.service_connect_button_holder) RelativeLayout serviceButtonHolder;
  @BindView(R.id.service_connect_process_holder) RelativeLayout serviceInProcessHolder;
  @BindView(R.id.service_connect_type_description) TextView serviceCostType;
  @BindView(R.id.service_connect_change_holder) LinearLayout serviceChangeHolder;

  @BindView(R.id.service_cost_control_close_button) RelativeLayout serviceCloseButton;
  @BindView(R.id.service_cost_control_close_button_text) TextView serviceCloseButtonText;
  @BindView(R.id.service_cost_control_close_title) TextView serviceCloseTitle;
  @BindView(R.id.service_cost_control_close_description) TextView serviceCloseDescription;
  @BindView(R.id.service_cost_control_close_holder) LinearLayout serviceCloseHolder;
  @BindView(R.id.service_cost_control_close_button_holder) RelativeLayout serviceCloseButtonHolder;

  @BindView(R.id.service_connect_cost_control) LinearLayout serviceCostControl;
  @BindView(R.id.service_cost_control_sum) EditText servicesSum;
  @BindView(R.id.service_cost_control_sum_error) ImageView serviceSumError;
  @BindView(R.id.service_cost_control_from_text) TextView servicesFromText;
  @BindView(R.id.service_cost_control_to_text) TextView servicesToText;
  @BindView(R.id.service_cost_control_from) RelativeLayout servicesTimeFrom;
  @BindView(R.id.service_cost_control_to) RelativeLayout servicesTimeTo;
  @BindView(R.id.service_cost_control_number_list_holder) LinearLayout servicesNumberList;
  @BindView(R.id.service_cost_control_number_holder) LinearLayout servicesNumberHolder;

  /**
   * Values loaded at bind: updateChangeState compares the views against them and restoreState
   * writes them back. The hours are kept as decimal strings, e.g. "8".
   */
  public ServiceIKPlusMsisdnModel[] msisdns;
  public String sum;
  public String startTime;
  public String endTime;
  /**
   * True only after bindIkPlus finds the cost-control service active; bind resets it to false, and
   * updateChangeState does nothing while it is false.
   */
  public boolean on;
  /**
   * "dcn" when the bound service is on and "cnn" when it is off; it stays null when bind found no
   * service section, and submit and changeCost then do nothing.
   */
  public String action;

  /**
   * Set while an hour picker is open so a second tap cannot open another; the picker's save,
   * cancel and dismiss handlers clear it.
   */
  public boolean dialogShown;
  /**
   * Reported through getDialogType. bindIkPlus and bindIkPlusOpen set connect or disconnect, and
   * changeCost switches it to change.
   */
  public String dialogType = "DIALOG_TYPE_CONNECT";

  /**
   * "CONNECT_TYPE_IK_PLUS" after bindIkPlus and "CONNECT_TYPE_IK_PLUS_OPEN" after bindIkPlusOpen;
   * submit picks its request path from it. sveId is stored only by bindIkPlusOpen.
   */
  public String connectType;
  public String sveId;

  /**
   * Save handler of the hour picker. It writes the hour through the TXT_time_minutes format into
   * the from or to view; updateChangeState and submitCost later read the hour back as the text
   * before the first ':'.
   */
  public final void onTimePicked(HourPicker picker, boolean isFrom, DialogInterface dialogInterface, int i) {
    String time = String.valueOf(picker.getValue());

    dialogShown = false;
    if (isFrom) {
      servicesFromText.setText(String.format(activity.getResources().getString(R.string.TXT_time_minutes), time));
    } else {
      servicesToText.setText(String.format(activity.getResources().getString(R.string.TXT_time_minutes), time));
    }
    DevLog.d("Time picked: ", time);
    updateChangeState();
  }

  public ConnectCostController() {
    App.getAppComponent().visitConnectCostController(this);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    updateChangeState();
  }

  @Override
  public void afterTextChanged(Editable s) { }

  /**
   * The cost-control type sends the whole form through submitCost, with code used as its password;
   * the open type sends a plain connect/disconnect request for the stored sveId. Without a prior
   * bind that set action and connectType, nothing is sent.
   */
  public void submit(String code) {
    if (action != null && connectType != null) {
      if (connectType.equals("CONNECT_TYPE_IK_PLUS")) {
        submitCost(code);
      } else if (sveId != null) {
        loader.show(activity, rootView);
        serviceApi.applyConnectType(code, ConnectType.CONNECT_TYPE_COST, sveId, action);
      }
    }
  }

  /**
   * Save passes the picker to onTimePicked; Cancel and any dismissal reach this controller's
   * onClick and onDismiss, which only clear dialogShown.
   */
  public final void showTimePicker(HourPicker picker, boolean isFrom) {
    AlertDialog.Builder timeDialog = new AlertDialog.Builder(activity, R.style.TimePickerTheme);

    timeDialog.setView(picker);
    timeDialog.setTitle(activity.getResources().getString(R.string.TXT_enter_time));
    timeDialog.setPositiveButton(R.string.TXT_dialog_save, (dialogInterface, i) -> onTimePicked(picker, isFrom, dialogInterface, i));
    timeDialog.setNegativeButton(R.string.TXT_dialog_cancel, this);
    timeDialog.setOnDismissListener(this);

    timeDialog.create().show();
  }

  public final void scheduleCloseConfirm(ServiceIKPlusCallsClose close) {
    // The no-argument Handler posts to the calling thread's looper, so the confirm dialog opens
    // 200 ms after the click on that thread.
    new Handler().postDelayed(() -> showCloseConfirm(close), 200);
  }

  /**
   * Finds the row whose checkbox tag equals this subscriber's number and reports whether its
   * checked state differs from the loaded one. For example, loaded as checked with the box now
   * cleared gives true. It also gives false when no row matches or the list is empty.
   */
  public final boolean isSubscriberChanged(ServiceIKPlusMsisdnModel msisdn) {
    if (msisdn != null && servicesNumberList !=  null && servicesNumberList.getChildCount() > 0) {
      for (int i = 0; i < servicesNumberList.getChildCount(); i++) {
        View selectView = servicesNumberList.getChildAt(i);
        AppCompatCheckBox checkbox = selectView.findViewById(R.id.cost_control_subscriber_checkbox);

        if (checkbox != null && checkbox.getTag() != null && msisdn.getMsisdn().equals(checkbox.getTag().toString())) {
          return msisdn.isChecked() != checkbox.isChecked();
        }
      }
    }
    return false;
  }

  /**
   * Shows the change panel when the sum text, either hour or any subscriber checkbox differs from
   * what bind loaded. For example, with startTime "8" and a from view whose text begins "10:",
   * adjustedFrom is "10", so the panel fades in.
   */
  public final void updateChangeState() {
    if (on) {
      String adjustedSum = servicesSum.getText().toString();
      String adjustedFrom = servicesFromText.getText().toString().split(":")[0];
      String adjustedTo = servicesToText.getText().toString().split(":")[0];

      boolean isChanged = false;

      // A null loaded value counts as unchanged, so a field that was never loaded cannot show the
      // panel.
      if (sum != null && !sum.equals(adjustedSum)) {
        isChanged = true;
      }
      if (startTime != null && !startTime.equals(adjustedFrom)) {
        isChanged = true;
      }
      if (endTime != null && !endTime.equals(adjustedTo)) {
        isChanged = true;
      }
      // Subscriber rows are scanned only when nothing else has changed, and the scan stops at the
      // first differing row.
      if (!isChanged && msisdns != null && msisdns.length > 0) {
        for (ServiceIKPlusMsisdnModel msisdn : msisdns) {
          if (isSubscriberChanged(msisdn)) {
            isChanged = true;
            break;
          }
        }
      }
      if (isChanged) {
        animator.fadeIn(serviceChangeHolder);
      } else {
        animator.fadeOut(serviceChangeHolder);
      }
    }
  }

  public String getDialogType() {
    return dialogType;
  }

  // Comma-separated list of the checked subscriber numbers
  public final String getCheckedNumbers() {
    // Built in row order; for example, rows tagged "111", "222" and "333" with the first and last
    // checked give "111,333". If no box is checked the result is empty.
    String numbers = "";
    if (servicesNumberList != null && servicesNumberList.getChildCount() > 0) {
      for (int i = 0; i < servicesNumberList.getChildCount(); i++) {
        View selectView = servicesNumberList.getChildAt(i);
        AppCompatCheckBox checkbox = selectView.findViewById(R.id.cost_control_subscriber_checkbox);

        if (checkbox != null && checkbox.isChecked()) {
          // The tag holds the subscriber number set in createNumberRow, so the cast expects a
          // String.
          String currentNumber = (String)checkbox.getTag();
          if (numbers.length() != 0) {
            currentNumber = "," + currentNumber;
          }
          numbers += currentNumber;
        }
      }
    }
    return numbers;
  }

  public final void onNumberChecked(CompoundButton compoundButton, boolean isChecked) {
    updateChangeState();
  }

  /**
   * Inflates one subscriber row with no parent, so the caller must add it to the list. The
   * checkbox tag carries the number, which is how getCheckedNumbers, isSubscriberChanged and
   * restoreState find the row again. A missing name shows a placeholder string.
   */
  public final View createNumberRow(ServiceIKPlusMsisdnModel msisdn) {
    LayoutInflater inflater = (LayoutInflater)rootView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    ViewGroup selected = (ViewGroup)inflater.inflate(R.layout.row_cost_control_number, null);

    TextView numberText = selected.findViewById(R.id.cost_control_subscriber_number);
    TextView nameText = selected.findViewById(R.id.cost_control_subscriber_name);
    AppCompatCheckBox checkbox = selected.findViewById(R.id.cost_control_subscriber_checkbox);

    numberText.setText(msisdn.getMsisdn());
    nameText.setText(msisdn.getName() != null ? msisdn.getName() : activity.getResources().getString(R.string.TXT_name_not_set));

    // The loaded state is applied before the listener is attached, so building rows does not call
    // updateChangeState.
    checkbox.setChecked(msisdn.isChecked());
    checkbox.setTag(msisdn.getMsisdn());
    checkbox.setOnCheckedChangeListener((compoundButton, isChecked) -> onNumberChecked(compoundButton, isChecked));

    return selected;
  }

  /**
   * Clears per-screen state so values from an earlier bind cannot drive a later submit. It returns
   * the confirm model of the section it bound, or null when serviceData or its ik section is null,
   * which leaves action null. When both sections are present, the cost-control one wins; the open
   * section is bound only when the cost-control one is absent.
   */
  public ServiceConfirmModel bind(Activity activity, ServiceModel serviceData) {
    this.activity = activity;

    action = null;
    dialogShown = false;
    sveId = null;
    connectType = null;
    sum = null;
    msisdns = null;
    on = false;

    ButterKnife.bind(this, activity);
    activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    // The change panel stays hidden until updateChangeState finds a difference.
    serviceChangeHolder.setVisibility(View.GONE);

    if (serviceData != null && serviceData.getIk() != null) {
      DevLog.d("Received ikPlus: ", serviceData.getIk().getIkplus());
      DevLog.d("Received ikPlusClose: ", serviceData.getIk().getIkplusCallsClose());
      DevLog.d("Received ikPlusOpen: ", serviceData.getIk().getIkplusCallsOpen());

      if (serviceData.getIk().getIkplus() != null) {
        return bindIkPlus(serviceData.getIk().getIkplus(), serviceData.getIk().getIkplusCallsClose());
      } else {
        return bindIkPlusOpen(serviceData.getIk().getIkplusCallsOpen());
      }
    }
    return null;
  }

  public final void onFromTimeClick(ServiceIKPlusDataModel data, View view) {
    if (!dialogShown) {
      dialogShown = true;
      // The sum field's keyboard is hidden before the picker dialog opens.
      keyboardHelper.hideKeyboardDelayed(servicesSum);

      // The from picker allows 0–22 and starts at the hour loaded in data, not the one currently
      // shown. An out-of-range value starts it at 0; for example, a loaded 23 opens at 0.
      int hour = data.getStartTime() >= 0 && data.getStartTime() <= 22 ? data.getStartTime() : 0;

      HourPicker picker = new HourPicker(activity);
      picker.setMinValue(0);
      picker.setMaxValue(22);
      picker.setValue(hour);

      showTimePicker(picker, true);
    }
  }

  public final void onToTimeClick(ServiceIKPlusDataModel data, View view) {
    if (!dialogShown) {
      dialogShown = true;
      keyboardHelper.hideKeyboardDelayed(servicesSum);

      // The to picker allows 1–23, and an out-of-range loaded hour starts it at 23; for example, 0
      // opens at 23.
      int hour = data.getEndTime() >= 1 && data.getEndTime() <= 23? data.getEndTime() : 23;

      HourPicker picker = new HourPicker(activity);
      picker.setMinValue(1);
      picker.setMaxValue(23);
      picker.setValue(hour);

      showTimePicker(picker, false);
    }
  }

  public final void onCloseClick(ServiceIKPlusCallsClose close, View view) {
    DevLog.d("Service close clicked: ", close.getConfirm());
    scheduleCloseConfirm(close);
  }

  /**
   * Callback of the close confirm dialog. Only when the helper reports confirmation does it send a
   * request for the close service and the session's selected number: "dcn" if the service is on,
   * "cnn" if it is off.
   */
  public final void onCloseConfirmed(ServiceIKPlusCallsClose model) {
    dialogShown = false;
    DevLog.d("Accept dialog hidden: ", confirmDialog.isConfirmed());
    if (confirmDialog.isConfirmed()) {
      loader.show(activity, rootView);
      serviceApi.applyConnectType(session.getSelectedNumber(), ConnectType.CONNECT_TYPE_COST, model.getSveId(), model.isOn() ? "dcn" : "cnn");
    }
  }

  public final void showCloseConfirm(ServiceIKPlusCallsClose closeModel) {
    confirmDialog.showConfirmDialog(activity, rootView, closeModel.getConfirm(), () -> onCloseConfirmed(closeModel));
  }

  /**
   * Writes the loaded sum, hours and checkbox states back into the views, discarding user edits,
   * and matches each row to its subscriber by tag. Checking a box fires its listener, so
   * updateChangeState runs along the way.
   */
  public void restoreState() {
    setSumText(sum);
    servicesFromText.setText(String.format(activity.getResources().getString(R.string.TXT_time_minutes), startTime));
    servicesToText.setText(String.format(activity.getResources().getString(R.string.TXT_time_minutes), endTime));

    if (msisdns != null && msisdns.length > 0 && servicesNumberList != null && servicesNumberList.getChildCount() > 0) {
      for (int i = 0; i < servicesNumberList.getChildCount(); i++) {
        View selectView = servicesNumberList.getChildAt(i);
        if (selectView != null) {
          View checkView = selectView.findViewById(R.id.cost_control_subscriber_checkbox);
          if (checkView instanceof AppCompatCheckBox && checkView.getTag() != null) {
            for (ServiceIKPlusMsisdnModel msisdn : msisdns) {
              if (msisdn.getMsisdn() != null && msisdn.getMsisdn().equals(checkView.getTag().toString())) {
                ((AppCompatCheckBox)checkView).setChecked(msisdn.isChecked());
                break;
              }
            }
          }
        }
      }
    }
  }

  /**
   * Works only for the cost-control type. It marks the dialog as a change and returns whether
   * submitCost sent the request, so it gives false for an empty sum or any other type.
   */
  public boolean changeCost(String password) {
    if (action != null && connectType != null && connectType.equals("CONNECT_TYPE_IK_PLUS")) {
      dialogType = "DIALOG_TYPE_CHANGE";
      return submitCost(password);
    }
    return false;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialogShown = false;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    dialogShown = false;
  }

  /**
   * The filter list is emptied while the stored sum is written, so the text is not run through
   * sumFilter. The filter is restored afterwards for typing, and the caret is moved to the end.
   */
  public final void setSumText(String text) {
    servicesSum.setFilters(new InputFilter[]{});
    servicesSum.setText(text);
    if (text != null && text.length() > 0) {
      servicesSum.setSelection(text.length());
    }
    servicesSum.setFilters(new InputFilter[]{sumFilter});
  }

  /**
   * Fills the header, status and main button, then shows the cost control only when a data model
   * exists and the service is neither in process nor limited by the session. Sum, hours and
   * subscribers are loaded and their listeners attached only in that case. The close section is
   * bound on its own whenever close is non-null. It returns data's confirm model, or null.
   */
  public final ServiceConfirmModel bindIkPlus(ServiceIKPlusModel data, ServiceIKPlusCallsClose close) {
    boolean isLimitedAccess = session.isLimitedAccess();
    ServiceConfirmModel confirm = null;

    connectHolder.setVisibility(data != null ? View.VISIBLE : View.GONE);

    if (data != null) {
      connectType = "CONNECT_TYPE_IK_PLUS";
      confirm = data.getConfirm();

      on = data.isOn();
      boolean isInProcess = data.isInProcess();
      ServiceIKPlusDataModel controlModel = data.getData();

      // Example: an active service gives a disconnect dialog, action "dcn" and an orange-on-white
      // button; an inactive one gives connect, "cnn" and an orange background.
      dialogType = on ? "DIALOG_TYPE_DISCONNECT" : "DIALOG_TYPE_CONNECT";
      action = on ? "dcn" : "cnn";

      serviceTitle.setText(data.getSveName());
      sumFilter.setHtmlWithLinks(serviceDescription, data.getSveDesc());
      serviceStatus.setText(on ? R.string.TXT_service_on : R.string.TXT_service_off);
      serviceStatus.setBackgroundResource(on ? R.drawable.bg_green : R.drawable.bg_gray);
      serviceConnectText.setText(on ? R.string.TXT_service_disconnect : R.string.TXT_service_connect);
      serviceConnectText.setTextColor(activity.getResources().getColor(on ? R.color.lmt_orange : R.color.lmt_white));
      serviceConnect.setBackgroundResource(on ?
          R.drawable.selector_bg_white_bd_orange :
          R.drawable.selector_bg_orange);
      serviceButtonHolder.setVisibility(confirm != null && !isInProcess && !isLimitedAccess ? View.VISIBLE : View.GONE);

      serviceCostControl.setVisibility(controlModel != null && !isInProcess && !isLimitedAccess ? View.VISIBLE : View.GONE);
      if (controlModel != null && !isInProcess && !isLimitedAccess) {
        // The watcher is registered before setSumText below, so writing the loaded sum already
        // calls updateChangeState.
        servicesSum.addTextChangedListener(this);

        msisdns = controlModel.getMsisdns();
        sum = controlModel.getSum();
        // String.valueOf turns 8 into "8", matching the hour text read before ':' in the time
        // views.
        endTime = String.valueOf(controlModel.getEndTime());
        startTime = String.valueOf(controlModel.getStartTime());

        servicesFromText.setText(String.format((activity.getResources().getString(R.string.TXT_time_minutes)), startTime));
        servicesToText.setText(String.format((activity.getResources().getString(R.string.TXT_time_minutes)), endTime));

        setSumText(sum);

        // Old rows are removed before rebuilding, so binding again does not duplicate subscribers.
        servicesNumberList.removeAllViews();
        servicesNumberHolder.setVisibility(msisdns != null && msisdns.length > 0 ? View.VISIBLE : View.GONE);
        if (msisdns != null && msisdns.length > 0) {
          for (ServiceIKPlusMsisdnModel msisdn : msisdns) {
            servicesNumberList.addView(createNumberRow(msisdn));
          }
        }
        // The listeners capture controlModel, so the pickers open at the loaded hours.
        servicesTimeFrom.setOnClickListener((view) -> { onFromTimeClick(controlModel, view); });
        servicesTimeTo.setOnClickListener((view) -> { onToTimeClick(controlModel, view); });
      }

      serviceCostType.setVisibility(data.getFeeLabel() != null ? View.VISIBLE : View.GONE);
      serviceCostType.setText(data.getFeeLabel());

      serviceInProcessHolder.setVisibility(isInProcess ? View.VISIBLE : View.GONE);
    }

    serviceCloseHolder.setVisibility(close != null ? View.VISIBLE : View.GONE);
    if (close != null) {
      serviceCloseTitle.setText(close.getSveName());
      serviceCloseDescription.setText(close.getSveDesc());

      boolean isClose = close.isOn();
      boolean isProgress = close.isInProcess();

      serviceCloseButtonText.setText(isClose ? R.string.TXT_service_disconnect : R.string.TXT_service_connect);
      serviceCloseButtonText.setTextColor(activity.getResources().getColor(!isClose ? R.color.lmt_white : R.color.lmt_orange));
      serviceCloseButton.setBackgroundResource(isClose ?
          R.drawable.selector_bg_white_bd_orange :
          R.drawable.selector_bg_orange);
      // The close button appears only with confirm text, no pending process and full access.
      serviceCloseButtonHolder.setVisibility(close.getConfirm() != null && !isProgress && !isLimitedAccess ? View.VISIBLE : View.GONE);

      serviceCloseButton.setOnClickListener((view) -> { onCloseClick(close, view); });
    }
    return confirm;
  }

  /**
   * An empty sum shows an animated error icon and returns false without a request. Otherwise the
   * loader is shown and the form is sent: for example, sum "20", hours "8" and "18", and numbers
   * "111,333".
   */
  public final boolean submitCost(String pass) {
    String costSum = servicesSum.getText().toString();

    if (costSum.length() > 0) {
      serviceSumError.setVisibility(View.GONE);
      String costFrom = servicesFromText.getText().toString().split(":")[0];
      String costTo = servicesToText.getText().toString().split(":")[0];
      String costNumbers = getCheckedNumbers();

      loader.show(activity, rootView);
      serviceApi.setCost(pass, action, costSum, costFrom, costTo, costNumbers);
      return true;
    } else {
      animator.animateScale(serviceSumError, 800, new SpringConfig(0.2, 20.0), 0.5f, 1.0f);
      serviceSumError.setVisibility(View.VISIBLE);
    }
    return false;
  }

  /**
   * Binds the same header and main button as bindIkPlus but without cost control, and stores sveId
   * for submit. Its on is a local variable, so the field keeps bind's false and updateChangeState
   * stays inactive on this layout.
   */
  public final ServiceConfirmModel bindIkPlusOpen(ServiceIKPlusCallsOpen data) {
    boolean isLimitedAccess = session.isLimitedAccess();
    connectHolder.setVisibility(data != null ? View.VISIBLE : View.GONE);
    ServiceConfirmModel model = null;

    if (data != null) {
      sveId = data.getSveId();
      connectType = "CONNECT_TYPE_IK_PLUS_OPEN";
      model = data.getConfirm();

      boolean on = data.isOn();
      boolean isInProcess = data.isInProcess();

      dialogType = on ? "DIALOG_TYPE_DISCONNECT" : "DIALOG_TYPE_CONNECT";
      action = on ? "dcn" : "cnn";

      serviceTitle.setText(data.getSveName());
      sumFilter.setHtmlWithLinks(serviceDescription, data.getSveDesc());
      serviceStatus.setText(on ? R.string.TXT_service_on : R.string.TXT_service_off);
      serviceStatus.setBackgroundResource(on ? R.drawable.bg_green : R.drawable.bg_gray);
      serviceConnectText.setText(on ? R.string.TXT_service_disconnect : R.string.TXT_service_connect);
      serviceConnectText.setTextColor(activity.getResources().getColor(on ? R.color.lmt_orange : R.color.lmt_white));
      serviceConnect.setBackgroundResource(on ?
          R.drawable.selector_bg_white_bd_orange :
          R.drawable.selector_bg_orange);
      serviceButtonHolder.setVisibility(model != null && !isInProcess && !isLimitedAccess ? View.VISIBLE : View.GONE);

      serviceCostType.setVisibility(data.getFeeLabel() != null ? View.VISIBLE : View.GONE);
      serviceCostType.setText(data.getFeeLabel());

      serviceInProcessHolder.setVisibility(isInProcess ? View.VISIBLE : View.GONE);
    }
    return model;
  }
}
