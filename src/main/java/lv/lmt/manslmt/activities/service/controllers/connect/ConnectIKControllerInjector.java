/*
 * Fills the four dependency fields of a ConnectIKController, one static method per field. The
 * methods share no state and can run in any order.
 */
package lv.lmt.manslmt.activities.service.controllers.connect;

import dagger.MembersInjector;

import app.core.BillsRepository;
import app.core.ServiceCallManager;
import app.core.ViewAnimator;

import lv.lmt.manslmt.utils.StringUtils;

public abstract class ConnectIKControllerInjector implements MembersInjector {
  public static void injectUiHelper(ConnectIKController instance, ViewAnimator changeHolderAnimator) {
    instance.changeHolderAnimator = changeHolderAnimator;
  }

  /**
   * The BillsRepository goes into progressHelper, and the ServiceCallManager below goes into
   * networkService. Neither method checks for null.
   */
  public static void injectDialogHelper(ConnectIKController instance, BillsRepository progressHelper) {
    instance.progressHelper = progressHelper;
  }

  public static void injectConnectApi(ConnectIKController instance, ServiceCallManager networkService) {
    instance.networkService = networkService;
  }

  public static void injectStringUtils(ConnectIKController instance, StringUtils stringUtils) {
    instance.stringUtils = stringUtils;
  }
}
