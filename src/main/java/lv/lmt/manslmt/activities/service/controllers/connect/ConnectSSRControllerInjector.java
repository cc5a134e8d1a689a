/*
 * Fills the four @Inject fields that ConnectSSRController declares, one static method per field.
 * Each method is a plain assignment, and they can run in any order.
 */
package lv.lmt.manslmt.activities.service.controllers.connect;

import dagger.MembersInjector;

import app.core.BillsRepository;
import app.core.ServiceCallManager;
import app.core.ViewAnimator;

import lv.lmt.manslmt.utils.StringUtils;

public abstract class ConnectSSRControllerInjector implements MembersInjector {
  public static void injectUiHelper(ConnectSSRController instance, ViewAnimator uiHelper) {
    instance.uiHelper = uiHelper;
  }

  public static void injectDialogHelper(ConnectSSRController instance, BillsRepository dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  /**
   * The ServiceCallManager stored here is the one that connect later calls for applyConnectType.
   */
  public static void injectConnectApi(ConnectSSRController instance, ServiceCallManager connectApi) {
    instance.connectApi = connectApi;
  }

  public static void injectStringUtils(ConnectSSRController instance, StringUtils stringUtils) {
    instance.stringUtils = stringUtils;
  }
}
