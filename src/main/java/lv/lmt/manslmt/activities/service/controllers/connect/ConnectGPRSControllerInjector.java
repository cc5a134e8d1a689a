/*
 * Fills the four dependency fields of a ConnectGPRSController, one static method per field. The
 * methods share no state and can run in any order.
 */
package lv.lmt.manslmt.activities.service.controllers.connect;

import dagger.MembersInjector;

import app.core.BillsRepository;
import app.core.ServiceCallManager;
import app.core.ViewAnimator;

import lv.lmt.manslmt.utils.StringUtils;

public abstract class ConnectGPRSControllerInjector implements MembersInjector {
  public static void injectUiHelper(ConnectGPRSController instance, ViewAnimator appSettings) {
    // The ViewAnimator is stored in viewHelper, and the ServiceCallManager below is stored in
    // serviceApi. Null is stored as given.
    instance.viewHelper = appSettings;
  }

  public static void injectDialogHelper(ConnectGPRSController instance, BillsRepository dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectConnectApi(ConnectGPRSController instance, ServiceCallManager connectApi) {
    instance.serviceApi = connectApi;
  }

  public static void injectStringUtils(ConnectGPRSController instance, StringUtils stringUtils) {
    instance.stringUtils = stringUtils;
  }
}
