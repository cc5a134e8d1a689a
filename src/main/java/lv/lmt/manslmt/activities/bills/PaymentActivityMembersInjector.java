/*
 * Writes each of PaymentActivity's eight @Inject fields through its own static method, with no
 * checks and in any order. onCreate reads bankListProvider, paymentPresenter, keyboardHelper and
 * amountFilter right after App.getAppComponent().visitPaymentActivity(this). These assignments
 * therefore have to be complete by that point.
 */
package lv.lmt.manslmt.activities.bills;

import dagger.MembersInjector;

import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.utils.StringUtils;

import app.core.ApiClient;
import app.core.AppDataCache;
import app.core.BillsRepository;
import app.core.BillsRepository2;
import app.core.KeyboardHelper;
import app.core.LoginManager;

public abstract class PaymentActivityMembersInjector implements MembersInjector<PaymentActivity> {
  public static void injectBankListProvider(PaymentActivity instance, AppDataCache bankListProvider) {
    instance.bankListProvider = bankListProvider;
  }

  public static void injectErrorBarHandler(PaymentActivity instance, ErrorBarHandler errorBarHandler) {
    instance.errorBarHandler = errorBarHandler;
  }

  public static void injectKeyboardHelper(PaymentActivity instance, KeyboardHelper keyboardHelper) {
    instance.keyboardHelper = keyboardHelper;
  }

  /**
   * The BillsRepository written here is the object PaymentActivity calls show and hide on around
   * the session check.
   */
  public static void injectUiThreadRunner(PaymentActivity instance, BillsRepository uiThreadRunner) {
    instance.uiThreadRunner = uiThreadRunner;
  }

  public static void injectPaymentFlow(PaymentActivity instance, LoginManager paymentFlow) {
    instance.paymentFlow = paymentFlow;
  }

  public static void injectPaymentPresenter(PaymentActivity instance, BillsRepository2 paymentPresenter) {
    instance.paymentPresenter = paymentPresenter;
  }

  public static void injectSessionStore(PaymentActivity instance, ApiClient sessionStore) {
    instance.sessionStore = sessionStore;
  }

  /**
   * PaymentActivity installs this StringUtils instance as the sum field's InputFilter, so it must
   * be an InputFilter.
   */
  public static void injectAmountFilter(PaymentActivity instance, StringUtils amountFilter) {
    instance.amountFilter = amountFilter;
  }
}
