/*
 * Fills the four dependency fields of a ConnectSMSController, one static method per field. The
 * methods share no state and can run in any order.
 */
package lv.lmt.manslmt.activities.service.controllers.connect;

import dagger.MembersInjector;

import app.core.BillsRepository;
import app.core.ServiceCallManager;
import app.core.ViewAnimator;

import lv.lmt.manslmt.utils.StringUtils;

public abstract class ConnectSMSControllerInjector implements MembersInjector {
  public static void injectUiHelper(ConnectSMSController instance, ViewAnimator animator) {
    instance.animator = animator;
  }

  public static void injectDialogHelper(ConnectSMSController instance, BillsRepository uiHelper) {
    instance.uiHelper = uiHelper;
  }

  /**
   * The ServiceCallManager is stored in requester. Null is stored without a check.
   */
  public static void injectConnectApi(ConnectSMSController instance, ServiceCallManager requester) {
    instance.requester = requester;
  }

  public static void injectStringUtils(ConnectSMSController instance, StringUtils stringUtils) {
    instance.stringUtils = stringUtils;
  }
}
