/*
 * Fills the four dependency fields of a ConnectRedirController, one static method per field. The
 * methods share no state and can run in any order.
 */
package lv.lmt.manslmt.activities.service.controllers.connect;

import dagger.MembersInjector;

import app.core.BillsRepository;
import app.core.ServiceCallManager;
import app.core.ViewAnimator;

import lv.lmt.manslmt.utils.StringUtils;

public abstract class ConnectRedirControllerInjector implements MembersInjector {
  public static void injectUiHelper(ConnectRedirController instance, ViewAnimator animator) {
    instance.animator = animator;
  }

  public static void injectDialogHelper(ConnectRedirController instance, BillsRepository uiHelper) {
    instance.uiHelper = uiHelper;
  }

  /**
   * The ServiceCallManager is stored in redirRequester. Null is stored without a check.
   */
  public static void injectConnectApi(ConnectRedirController instance, ServiceCallManager redirRequester) {
    instance.redirRequester = redirRequester;
  }

  public static void injectStringUtils(ConnectRedirController instance, StringUtils stringUtils) {
    instance.stringUtils = stringUtils;
  }
}
