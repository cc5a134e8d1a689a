/*
 * Fills the four dependency fields of a ConnectCnibController, one static method per field. The
 * methods share no state and can run in any order.
 */
package lv.lmt.manslmt.activities.service.controllers.connect;

import dagger.MembersInjector;

import app.core.BillsRepository;
import app.core.ServiceCallManager;
import app.core.ViewAnimator;

import lv.lmt.manslmt.utils.StringUtils;

public abstract class ConnectCnibControllerInjector implements MembersInjector {
  /**
   * The ViewAnimator is stored in the field named appSettings. A null argument is stored as it is,
   * with no check.
   */
  public static void injectUiHelper(ConnectCnibController instance, ViewAnimator appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectDialogHelper(ConnectCnibController instance, BillsRepository dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectConnectApi(ConnectCnibController instance, ServiceCallManager connectApi) {
    instance.serviceRepository = connectApi;
  }

  public static void injectStringUtils(ConnectCnibController instance, StringUtils stringUtils) {
    instance.stringUtils = stringUtils;
  }
}
