/*
 * Fills seven dependency fields of a ConnectCostController, one static method per field, each a
 * plain assignment that returns nothing. The methods share no state and can run in any order.
 * Several method names do not match the field they write.
 */
package lv.lmt.manslmt.activities.service.controllers.connect;

import dagger.MembersInjector;

import app.core.BillsRepository;
import app.core.KeyboardHelper;
import app.core.PermissionHelper;
import app.core.ServiceCallManager;
import app.core.SessionPreferences;
import app.core.ViewAnimator;

import lv.lmt.manslmt.utils.StringUtils;

public abstract class ConnectCostControllerInjector implements MembersInjector {
  /**
   * The PermissionHelper goes into confirmDialog. When tracing a dependency, go by the parameter
   * type and the target field, not by the method suffix.
   */
  public static void injectCostCalculator(ConnectCostController instance, PermissionHelper confirmDialog) {
    instance.confirmDialog = confirmDialog;
  }

  public static void injectUiHelper(ConnectCostController instance, ViewAnimator animator) {
    instance.animator = animator;
  }

  public static void injectFeeService(ConnectCostController instance, KeyboardHelper keyboardHelper) {
    instance.keyboardHelper = keyboardHelper;
  }

  public static void injectDialogHelper(ConnectCostController instance, BillsRepository loader) {
    instance.loader = loader;
  }

  public static void injectConnectApi(ConnectCostController instance, ServiceCallManager serviceApi) {
    instance.serviceApi = serviceApi;
  }

  public static void injectStringUtils(ConnectCostController instance, StringUtils sumFilter) {
    instance.sumFilter = sumFilter;
  }

  /**
   * The SessionPreferences goes into the field session. A null argument is stored without any
   * check.
   */
  public static void injectPriceFormatter(ConnectCostController instance, SessionPreferences session) {
    instance.session = session;
  }
}
