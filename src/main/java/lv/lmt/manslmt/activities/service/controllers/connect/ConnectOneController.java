/*
 * Fills a service connection screen from the one-time charge part of a ServiceModel, then sends
 * that charge once the entered phone number and sum pass its checks. bindServiceModel must run
 * first, because it binds the view fields through ButterKnife and stores the activity, and
 * submitPayment reads both. The @Inject helpers are set by the constructor's call to the app
 * component. The injected StringUtils both validates numbers, renders HTML text into views and
 * serves as the input filter of the sum field.
 */
package lv.lmt.manslmt.activities.service.controllers.connect;

import android.app.Activity;
import android.text.InputFilter;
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
import lv.lmt.manslmt.networking.services.models.ok.ServiceOKOneModel;
import lv.lmt.manslmt.utils.StringUtils;

import app.core.BillsRepository;
import app.core.ServiceCallManager;
import app.core.SpringConfig;
import app.core.ViewAnimator;

public class ConnectOneController {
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

  public Activity activity;
  /**
   * Starts as the connect dialog type and is set to the same value again on every bind that finds
   * charge data.
   */
  public String dialogType = "DIALOG_TYPE_CONNECT";

  /**
   * These helpers are filled by member injection in the constructor, not by ButterKnife.
   */
  @Inject
  ServiceCallManager paymentService;
  @Inject
  ViewAnimator shakeAnimator;
  @Inject
  StringUtils numberValidator;
  @Inject
  BillsRepository uiHelper;

  /**
   * Passes this instance to the application component for member injection, so the controller must
   * be created through this constructor before any method uses the injected helpers.
   */
  public ConnectOneController() {
    App.getAppComponent().visitConnectOneController(this);
  }

  /**
   * Sends the charge only when a service code is given, both fields are non-empty and the number
   * passes isValidPhoneNumber; otherwise it marks the failing fields.
   */
  public void submitPayment(String serviceCode) {
    String number = servicePaymentNumber.getText().toString();
    String sum = servicePaymentSum.getText().toString();

    if (serviceCode != null && number.length() > 0 && sum.length() > 0 && numberValidator.isValidPhoneNumber(number)) {
      paymentNumberError.setVisibility(View.GONE);
      paymentSumError.setVisibility(View.GONE);
      uiHelper.show(activity, rootView);
      // The request carries the service code, the fixed type "one", the entered number and sum,
      // and the action "cnn".
      paymentService.setOkCharge(serviceCode, "one", number, sum, "cnn");
      return;
    }
    // The two checks are separate, so both error icons can animate at once; for example number ""
    // with sum "5" marks only the number, while a valid number with sum "" marks only the sum.
    if (number.length() == 0 || !numberValidator.isValidPhoneNumber(number)) {
      shakeAnimator.animateScale(paymentNumberError, 800, new SpringConfig(0.2, 20.0), 0.5f, 1.0f);
      paymentNumberError.setVisibility(View.VISIBLE);
    }
    if (sum.length() == 0) {
      shakeAnimator.animateScale(paymentSumError, 800, new SpringConfig(0.2, 20.0), 0.5f, 1.0f);
      paymentSumError.setVisibility(View.VISIBLE);
    }
  }

  public String getDialogType() {
    return dialogType;
  }

  public boolean canHandle(String call) {
    return false;
  }

  @SuppressWarnings("SameParameterValue")
  public ServiceConfirmModel bindServiceModel(Activity activity, ServiceModel model) {
    this.activity = activity;
    ButterKnife.bind(this, activity);

    // Without one-time charge data in the model, both the scroll area and the payment holder are
    // hidden and null is returned; with data, the payment holder's visibility is set again below
    // from the in-process flag.
    connectHolder.setVisibility(model != null && model.getOkcharge() != null && model.getOkcharge().getOkChargeOne() != null ? View.VISIBLE : View.GONE);
    servicePaymentHolder.setVisibility(model != null && model.getOkcharge() != null && model.getOkcharge().getOkChargeOne() != null ? View.VISIBLE : View.GONE);

    if (model != null && model.getOkcharge() != null && model.getOkcharge().getOkChargeOne() != null) {
      serviceHeader.setVisibility(View.GONE);
      ServiceOKOneModel oneModel = model.getOkcharge().getOkChargeOne();
      boolean inProcess = oneModel.isInProcess();
      boolean viewOnly = oneModel.isViewOnly();
      ServiceConfirmModel confirmModel = oneModel.getConfirm();

      dialogType = "DIALOG_TYPE_CONNECT";
      serviceTitle.setText(oneModel.getSveName());
      numberValidator.setHtmlWithLinks(serviceDescription, oneModel.getSveDesc());
      serviceStatus.setVisibility(View.GONE);
      // Installs the injected StringUtils as the only input filter of the sum field, replacing any
      // filters the field had.
      servicePaymentSum.setFilters(new InputFilter[] {numberValidator});
      serviceConnectText.setText(R.string.TXT_service_add);
      // The add button shows only when a confirmation model exists and the charge is neither in
      // process nor view-only; inProcess true also hides the payment fields and shows the
      // in-process holder instead.
      serviceButtonHolder.setVisibility(confirmModel != null && !inProcess && !viewOnly ? View.VISIBLE : View.GONE);
      servicePaymentHolder.setVisibility(inProcess ? View.GONE : View.VISIBLE);
      serviceInProcessHolder.setVisibility(inProcess ? View.VISIBLE : View.GONE);
      serviceNotes.setVisibility(oneModel.getSveNote() != null ? View.VISIBLE : View.GONE);
      numberValidator.setHtmlWithLinks(serviceNotes, oneModel.getSveNote());

      // A null fee label hides its view, though setText still runs with that value.
      serviceCostType.setVisibility(oneModel.getFeeLabel() == null ? View.GONE : View.VISIBLE);
      serviceCostType.setText(oneModel.getFeeLabel());

      // The confirmation model is returned as getConfirm gave it, so it may be null even when the
      // screen was filled.
      return confirmModel;
    }
    return null;
  }

  public void release() {
  }
}
