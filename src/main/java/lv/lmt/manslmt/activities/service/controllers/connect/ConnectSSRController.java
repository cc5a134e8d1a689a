/*
 * Shows one service's connect or disconnect screen from a ServiceSSRModel and sends the matching
 * request. The constructor asks the app component to fill the four injected fields. bindModel
 * binds views to the activity, stores the service id, mode and type, and paints the title, status,
 * button and cost label. connect then uses that stored state to show the dialog helper and call
 * applyConnectType. Calling connect before a bindModel with a non-null model and type does
 * nothing.
 */
package lv.lmt.manslmt.activities.service.controllers.connect;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import app.core.BillsRepository;
import app.core.ServiceCallManager;
import app.core.ViewAnimator;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.networking.services.models.ServiceConfirmModel;
import lv.lmt.manslmt.networking.services.models.additional.ServiceSSRModel;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.ConnectType;
import lv.lmt.manslmt.utils.StringUtils;

public class ConnectSSRController {

  @Inject
  ViewAnimator uiHelper;
  @Inject
  BillsRepository dialogHelper;
  @Inject
  ServiceCallManager connectApi;
  @Inject
  StringUtils stringUtils;

  /**
   * Set on every bindModel call, and reused by connect as the host for the dialog helper.
   */
  public Activity activity;

  @BindView(R.id.service_connect_root)
  RelativeLayout rootView;
  @BindView(R.id.service_connect_scroll)
  ScrollView connectHolder;
  @BindView(R.id.service_connect_dropdown_holder)
  LinearLayout serviceSpinnerHolder;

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
  @BindView(R.id.service_connect_type_description)
  TextView serviceCostType;
  @BindView(R.id.service_connect_button_holder)
  RelativeLayout serviceButtonHolder;
  @BindView(R.id.service_connect_process_holder)
  RelativeLayout serviceInProcessHolder;

  /**
   * These three fields are cleared at the start of each bindModel. They are set only when both
   * model and type are non-null, and connect needs all three.
   */
  public String serviceId;
  public String connectMode;
  /**
   * bindModel does not reset this field. After a bind with a null model, it keeps the value from
   * the previous bind.
   */
  public String dialogType = "DIALOG_TYPE_CONNECT";

  public ConnectType connectType;

  public ConnectSSRController() {
    App.getAppComponent().visitConnectSSRController(this);
  }

  public ServiceConfirmModel bindModel(Activity activity, ServiceSSRModel model, ConnectType type) {
    this.activity = activity;
    serviceId = null;
    connectMode = null;
    connectType = null;
    ButterKnife.bind(this, activity);
    // If either argument is null, the whole scroll area is hidden and the method returns null.
    boolean visible = model != null && type != null;
    connectHolder.setVisibility(visible ? View.VISIBLE : View.GONE);

    ServiceConfirmModel confirmModel = null;

    if (visible) {
      this.connectType = type;

      serviceId = model.getSveId();

      boolean isConnected = model.isOn();
      boolean isInProcess = model.isInProcess();
      boolean isViewOnly = model.isViewOnly();

      confirmModel = model.getConfirm();

      // Example: if isOn() is true, the result is DIALOG_TYPE_DISCONNECT, mode "dcn",
      // TXT_service_on on bg_green, and TXT_service_disconnect in lmt_orange on the white
      // orange-bordered selector. If false, the connect variants are used.
      dialogType = isConnected ? "DIALOG_TYPE_DISCONNECT" : "DIALOG_TYPE_CONNECT";
      connectMode = isConnected ? "dcn" : "cnn";

      serviceTitle.setText(model.getSveName());
      stringUtils.setHtmlWithLinks(serviceDescription, model.getSveDesc());
      serviceStatus.setText(isConnected ? R.string.TXT_service_on : R.string.TXT_service_off);
      serviceStatus.setBackgroundResource(isConnected ? R.drawable.bg_green : R.drawable.bg_gray);
      serviceConnectText.setText(isConnected ? R.string.TXT_service_disconnect : R.string.TXT_service_connect);
      serviceConnectText.setTextColor(activity.getResources().getColor(isConnected ? R.color.lmt_orange : R.color.lmt_white));
      serviceConnect.setBackgroundResource(isConnected ? R.drawable.selector_bg_white_bd_orange : R.drawable.selector_bg_orange);

      // The button holder shows only when a confirm model exists and the service is neither in
      // process nor view-only. For example, an in-process service with a confirm model still hides
      // it.
      serviceButtonHolder.setVisibility(confirmModel == null || isInProcess || isViewOnly ? View.GONE : View.VISIBLE);

      //displaying cost type
      serviceCostType.setVisibility(model.getFeeLabel() != null ? View.VISIBLE : View.GONE);
      serviceCostType.setText(model.getFeeLabel());

      if (isInProcess) {
        serviceInProcessHolder.setVisibility(View.VISIBLE);
      } else {
        serviceInProcessHolder.setVisibility(View.GONE);
      }
    }
    return confirmModel;
  }

  public void reset() {
  }


  public void connect(String port) {
    // Returns silently unless bindModel stored all three values. A model whose getSveId() returns
    // null also ends here.
    if (serviceId == null || connectMode == null || connectType == null) {
      return;
    }
    // The dialog is shown over rootView before the request is issued.
    dialogHelper.show(activity, rootView);
    connectApi.applyConnectType(port, connectType, serviceId, connectMode);
  }

  public boolean isAllowed(String port) {
    // Returns false for every port.
    return false;
  }

  public String getDialogType() {
    return dialogType;
  }
}
