/*
 * Fills a service connection screen from the periodic charge part of a ServiceModel and lists the
 * numbers already attached to that charge, each with a remove button; it also sends add and remove
 * requests. bindServiceModel must run first, because it binds the views via ButterKnife and stores
 * the activity the other methods use. A tap on a row's remove button goes to onNumberClicked,
 * which shows a confirmation dialog, and the answer reaches onRemoveConfirmed, which calls
 * removeNumber on yes. The busy flag, shared by these steps and cleared on each bind, lets only
 * one confirmation be pending at a time.
 */
package lv.lmt.manslmt.activities.service.controllers.connect;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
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
import lv.lmt.manslmt.networking.services.models.ok.ServiceOKPeriodModel;
import lv.lmt.manslmt.utils.DevLog;
import lv.lmt.manslmt.utils.StringUtils;

import app.core.BillsPresenter;
import app.core.BillsRepository;
import app.core.ServiceCallManager;
import app.core.SessionPreferences;
import app.core.SpringConfig;
import app.core.ViewAnimator;

public class ConnectPeriodController {
  @BindView(R.id.service_connect_root)
  RelativeLayout rootView;
  @BindView(R.id.service_connect_header)
  RelativeLayout serviceHeader;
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
  @BindView(R.id.service_connect_payment_holder)
  LinearLayout servicePaymentHolder;
  @BindView(R.id.service_connect_payment_number)
  EditText servicePaymentNumber;
  @BindView(R.id.service_connect_payment_sum)
  EditText servicePaymentSum;
  @BindView(R.id.service_connect_number_error)
  ImageView paymentNumberError;
  @BindView(R.id.service_connect_sum_error)
  ImageView paymentSumError;
  @BindView(R.id.service_connect_notes)
  TextView serviceNotes;

  @BindView(R.id.service_connect_number_holder)
  LinearLayout serviceNumberHolder;
  @BindView(R.id.service_connect_number_list)
  LinearLayout serviceNumberList;

  public Activity activity;
  /**
   * Set back to the connect type on each bind that finds charge data.
   */
  public String dialogType = "DIALOG_TYPE_CONNECT";

  // Set while a number removal confirmation is pending
  public boolean busy;

  /**
   * Filled by member injection in the constructor; dialogManager and sessionManager serve the
   * number removal flow.
   */
  @Inject
  ServiceCallManager paymentService;
  @Inject
  ViewAnimator shakeAnimator;
  @Inject
  StringUtils numberValidator;
  @Inject
  BillsRepository uiHelper;
  @Inject
  BillsPresenter dialogManager;
  @Inject
  SessionPreferences sessionManager;

  /**
   * Passes this instance to the application component for member injection, so the injected
   * helpers are ready before any other method runs.
   */
  public ConnectPeriodController() {
    App.getAppComponent().visitConnectPeriodController(this);
  }

  /**
   * Sends the charge only when a service code is given, both fields are non-empty and the number
   * passes isValidPhoneNumber; the error icons are hidden before the request goes out.
   */
  public void submitPayment(String serviceCode) {
    String number = servicePaymentNumber.getText().toString();
    String sum = servicePaymentSum.getText().toString();

    if (serviceCode != null && number.length() > 0 && sum.length() > 0 && numberValidator.isValidPhoneNumber(number)) {
      paymentNumberError.setVisibility(View.GONE);
      paymentSumError.setVisibility(View.GONE);
      uiHelper.show(activity, rootView);
      // The add request passes the fixed type "period" and the action "cnn".
      paymentService.setOkCharge(serviceCode, "period", number, sum, "cnn");
      return;
    }
    // Each field is checked on its own, so an empty sum with a valid number animates only the sum
    // icon, and an invalid number with a sum entered animates only the number icon.
    if (number.length() == 0 || !numberValidator.isValidPhoneNumber(number)) {
      shakeAnimator.animateScale(paymentNumberError, 800, new SpringConfig(0.2, 20.0), 0.5f, 1.0f);
      paymentNumberError.setVisibility(View.VISIBLE);
    }
    if (sum.length() == 0) {
      shakeAnimator.animateScale(paymentSumError, 800, new SpringConfig(0.2, 20.0), 0.5f, 1.0f);
      paymentSumError.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Ignores null or empty numbers. Where submitPayment passes the service code, this request
   * passes the session's selected number, then the type "period", the number to remove, an empty
   * sum and the action "dcn".
   */
  public final void removeNumber(String number) {
    if (number == null || number.length() <= 0)
      return;
    uiHelper.show(activity, rootView);
    paymentService.setOkCharge(sessionManager.getSelectedNumber(), "period", number, "", "dcn");
  }

  public String getDialogType() {
    return dialogType;
  }

  public boolean canHandle(String call) {
    return false;
  }

  /**
   * Hides the dialog and returns true when one is showing, and otherwise does nothing and returns
   * false, so the caller can tell whether anything was closed.
   */
  public boolean dismissDialogIfShown() {
    if (dialogManager.isShowing()) {
      dialogManager.hide(null);
      return true;
    }
    return false;
  }

  @SuppressWarnings("SameParameterValue")
  public ServiceConfirmModel bindServiceModel(Activity activity, ServiceModel model) {
    // Clears busy so that a confirmation left pending by an earlier bind does not block removals
    // on the rebuilt list.
    busy = false;
    this.activity = activity;
    ButterKnife.bind(this, activity);

    // Only the scroll area depends on whether periodic charge data is present; without it nothing
    // else is touched and null is returned.
    connectHolder.setVisibility(model != null && model.getOkcharge() != null && model.getOkcharge().getOkChargePeriod() != null ? View.VISIBLE : View.GONE);

    if (model != null && model.getOkcharge() != null && model.getOkcharge().getOkChargePeriod() != null) {
      serviceHeader.setVisibility(View.GONE);
      ServiceOKPeriodModel periodModel = model.getOkcharge().getOkChargePeriod();
      boolean inProcess = periodModel.isInProcess();
      boolean viewOnly = periodModel.isViewOnly();
      ServiceConfirmModel confirmModel = periodModel.getConfirm();

      dialogType = "DIALOG_TYPE_CONNECT";
      serviceTitle.setText(periodModel.getSveName());
      numberValidator.setHtmlWithLinks(serviceDescription, periodModel.getSveDesc());
      serviceStatus.setVisibility(View.GONE);
      // Replaces any filters on the sum field with the injected StringUtils as its only input
      // filter.
      servicePaymentSum.setFilters(new InputFilter[] {numberValidator});
      serviceConnectText.setText(R.string.TXT_service_add);
      // The add button needs a confirmation model and a charge that is neither in process nor
      // view-only.
      serviceButtonHolder.setVisibility(confirmModel != null && !inProcess && !viewOnly ? View.VISIBLE : View.GONE);
      servicePaymentHolder.setVisibility(inProcess ? View.GONE : View.VISIBLE);
      serviceInProcessHolder.setVisibility(inProcess ? View.VISIBLE : View.GONE);
      serviceNotes.setVisibility(periodModel.getSveNote() != null ? View.VISIBLE : View.GONE);
      numberValidator.setHtmlWithLinks(serviceNotes, periodModel.getSveNote());
      // A null or empty list hides the number section, and old rows are removed in every case, so
      // repeated binds never duplicate them.
      boolean hasAttachedNumbers = periodModel.getActiveMsisdnList() != null && periodModel.getActiveMsisdnList().length > 0;
      serviceNumberHolder.setVisibility(hasAttachedNumbers ? View.VISIBLE : View.GONE);
      serviceNumberList.removeAllViews();
      if (hasAttachedNumbers) {
        View numberView;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < periodModel.getActiveMsisdnList().length; i++) {
          numberView = inflater.inflate(R.layout.row_connect_number_item, null);

          TextView number = numberView.findViewById(R.id.connect_number_number);
          TextView sum = numberView.findViewById(R.id.connect_number_sum);
          number.setText(periodModel.getActiveMsisdnList()[i].getMsisdn());
          sum.setText(periodModel.getActiveMsisdnList()[i].getValue());
          RelativeLayout removeButton = numberView.findViewById(R.id.connect_number_button);
          // The row's number is stored as the button's tag, and onNumberClicked reads it back with
          // toString.
          removeButton.setOnClickListener(view -> ConnectPeriodController.this.onNumberClicked(view));
          removeButton.setTag(periodModel.getActiveMsisdnList()[i].getMsisdn());
          View divider = numberView.findViewById(R.id.connect_number_divider);
          // The last row's divider is INVISIBLE, so it keeps its space; with three numbers, rows 0
          // and 1 show a divider and row 2 does not.
          divider.setVisibility(i == periodModel.getActiveMsisdnList().length - 1 ? View.INVISIBLE : View.VISIBLE);
          serviceNumberList.addView(numberView);
        }
      }

      // A null fee label hides its view, though its text is still set.
      serviceCostType.setVisibility(periodModel.getFeeLabel() == null ? View.GONE : View.VISIBLE);
      serviceCostType.setText(periodModel.getFeeLabel());

      return confirmModel;
    }
    return null;
  }

  public void release() {
  }

  /**
   * A tap while busy is ignored, so a second tap before the dialog is answered opens no second
   * dialog.
   */
  public final void onNumberClicked(View view) {
    if (busy)
      return;
    DevLog.d("Connected device clicked: ", view.getTag());
    busy = true;
    confirmRemoveNumber(view.getTag().toString());
  }

  public final void confirmRemoveNumber(String number) {
    // The callback receives the user's choice together with the number captured here, so the
    // answer acts on the row that was tapped.
    dialogManager.showConfirmDialog(activity, rootView, activity.getResources().getString(R.string.TXT_cancel_number_subscription), selected -> ConnectPeriodController.this.onRemoveConfirmed(number, selected));
  }

  /**
   * Removes only on a positive answer, and clears busy in either case so that the next tap can
   * open a new dialog.
   */
  public final void onRemoveConfirmed(String number, boolean selected) {
    DevLog.d("Number will be removed: ", selected);
    if (selected) {
      removeNumber(number);
    }
    busy = false;
  }
}
