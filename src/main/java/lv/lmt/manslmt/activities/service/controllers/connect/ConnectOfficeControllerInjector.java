/*
 * Fills five fields of a ConnectOfficeController, an Android Context among them, one static method
 * per field. Each method is a plain assignment with no check and no return value, and the methods
 * can run in any order.
 */
package lv.lmt.manslmt.activities.service.controllers.connect;

import android.content.Context;

import dagger.MembersInjector;

import app.core.BillsRepository;
import app.core.ServiceCallManager;
import app.core.ViewAnimator;

import lv.lmt.manslmt.utils.StringUtils;

public abstract class ConnectOfficeControllerInjector implements MembersInjector {
  public static void injectUiHelper(ConnectOfficeController instance,
      ViewAnimator animator) {
    instance.animator = animator;
  }

  /**
   * The Context is kept as a strong reference for as long as the controller lives. Whichever
   * Context the caller passes, application or activity, is the one retained.
   */
  public static void injectContext(ConnectOfficeController instance, Context context) {
    instance.context = context;
  }

  public static void injectDialogHelper(ConnectOfficeController instance,
      BillsRepository progressHelper) {
    instance.progressHelper = progressHelper;
  }

  public static void injectConnectApi(ConnectOfficeController instance,
      ServiceCallManager serviceApi) {
    instance.serviceApi = serviceApi;
  }

  public static void injectStringUtils(ConnectOfficeController instance,
      StringUtils stringUtils) {
    instance.stringUtils = stringUtils;
  }

}
