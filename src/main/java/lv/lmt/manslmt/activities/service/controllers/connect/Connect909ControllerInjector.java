/*
 * Fills the four dependency fields of a Connect909Controller, one static method per field. The
 * methods share no state and can run in any order.
 */
package lv.lmt.manslmt.activities.service.controllers.connect;

import dagger.MembersInjector;

import app.core.BillsRepository;
import app.core.ServiceCallManager;
import app.core.ViewAnimator;

import lv.lmt.manslmt.utils.StringUtils;

public abstract class Connect909ControllerInjector implements MembersInjector {
  /**
   * The ViewAnimator is stored in the field named appSettings. A null argument is stored as it is,
   * with no check.
   */
  public static void injectUiHelper(Connect909Controller instance, ViewAnimator appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectDialogHelper(Connect909Controller instance, BillsRepository dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectConnectApi(Connect909Controller instance, ServiceCallManager connectApi) {
    instance.serviceRepository = connectApi;
  }

  public static void injectStringUtils(Connect909Controller instance, StringUtils stringUtils) {
    instance.stringUtils = stringUtils;
  }
}
