/*
 * Fills the four dependency fields of a ConnectOneController, one static method per field. The
 * methods share no state and can run in any order.
 */
package lv.lmt.manslmt.activities.service.controllers.connect;

import dagger.MembersInjector;

import app.core.BillsRepository;
import app.core.ServiceCallManager;
import app.core.ViewAnimator;

import lv.lmt.manslmt.utils.StringUtils;

public abstract class ConnectOneControllerInjector implements MembersInjector {
  public static void injectUiHelper(ConnectOneController instance, ViewAnimator shakeAnimator) {
    instance.shakeAnimator = shakeAnimator;
  }

  /**
   * The BillsRepository goes into uiHelper and the StringUtils goes into numberValidator. The
   * field names, not the method names, show where each value lands.
   */
  public static void injectDialogHelper(ConnectOneController instance, BillsRepository uiHelper) {
    instance.uiHelper = uiHelper;
  }

  public static void injectConnectApi(ConnectOneController instance, ServiceCallManager paymentService) {
    instance.paymentService = paymentService;
  }

  public static void injectStringUtils(ConnectOneController instance, StringUtils numberValidator) {
    instance.numberValidator = numberValidator;
  }
}
