/*
 * Fills six dependency fields of a ConnectPeriodController, one static method per field, each a
 * plain assignment with no check. The methods share no state and can run in any order.
 */
package lv.lmt.manslmt.activities.service.controllers.connect;

import dagger.MembersInjector;

import app.core.BillsPresenter;
import app.core.BillsRepository;
import app.core.ServiceCallManager;
import app.core.SessionPreferences;
import app.core.ViewAnimator;

import lv.lmt.manslmt.utils.StringUtils;

public abstract class ConnectPeriodControllerInjector implements MembersInjector {
  public static void injectUiHelper(ConnectPeriodController instance, ViewAnimator shakeAnimator) {
    instance.shakeAnimator = shakeAnimator;
  }

  public static void injectDialogHelper(ConnectPeriodController instance, BillsRepository uiHelper) {
    instance.uiHelper = uiHelper;
  }

  public static void injectConnectApi(ConnectPeriodController instance, ServiceCallManager paymentService) {
    instance.paymentService = paymentService;
  }

  /**
   * The BillsPresenter is stored in dialogManager. This is the only injector here that takes a
   * BillsPresenter.
   */
  public static void injectPeriodRepository(ConnectPeriodController instance, BillsPresenter dialogManager) {
    instance.dialogManager = dialogManager;
  }

  public static void injectStringUtils(ConnectPeriodController instance, StringUtils numberValidator) {
    instance.numberValidator = numberValidator;
  }

  /**
   * The SessionPreferences goes into sessionManager. A null argument is stored unchanged.
   */
  public static void injectPriceFormatter(ConnectPeriodController instance, SessionPreferences sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
