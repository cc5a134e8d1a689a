/*
 * Fills nine fields of SettingsApprovalDetailsActivity, one static method per field, with no
 * checks and no shared state, so the calls can run in any order and null is stored as given. The
 * field a method sets follows its parameter type: DialogHelper goes to dialogHelper, ViewAnimator
 * to transitionHelper, AppDataCache to approvalsRepository, BillsRepository to loadingHelper,
 * SettingsRequestManager to approvalsPresenter and SessionPreferences to settingsPreferences.
 */
package lv.lmt.manslmt.activities.settings;

import dagger.MembersInjector;

import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.handlers.RefreshHandler;
import lv.lmt.manslmt.utils.StringUtils;

import app.core.AppDataCache;
import app.core.BillsRepository;
import app.core.DialogHelper;
import app.core.SettingsRequestManager;
import app.core.SessionPreferences;
import app.core.ViewAnimator;

public abstract class SettingsApprovalDetailsActivityInjector implements MembersInjector {
  public static void injectApprovalService(SettingsApprovalDetailsActivity instance,
      DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectContactRepository(SettingsApprovalDetailsActivity instance,
      ViewAnimator viewAnimator) {
    instance.transitionHelper = viewAnimator;
  }

  /**
   * approvalsRepository here holds the AppDataCache, while the field of the same name on
   * SettingsApprovalActivity holds a SettingsRequestManager, so the two same-named fields carry
   * different types.
   */
  public static void injectSettingsManager(SettingsApprovalDetailsActivity instance,
      AppDataCache appDataCache) {
    instance.approvalsRepository = appDataCache;
  }

  public static void injectErrorBarHandler(SettingsApprovalDetailsActivity instance,
      ErrorBarHandler errorBarHandler) {
    instance.errorBarHandler = errorBarHandler;
  }

  /**
   * SettingsNumberActivity shows and hides its progress dialog through this same BillsRepository
   * type.
   */
  public static void injectDialogHandler(SettingsApprovalDetailsActivity instance,
      BillsRepository billsRepository) {
    instance.loadingHelper = billsRepository;
  }

  public static void injectRefreshHandler(SettingsApprovalDetailsActivity instance,
      RefreshHandler refreshHandler) {
    instance.refreshHandler = refreshHandler;
  }

  public static void injectSubscriberService(SettingsApprovalDetailsActivity instance,
      SettingsRequestManager settingsRequestManager) {
    instance.approvalsPresenter = settingsRequestManager;
  }

  public static void injectStringUtils(SettingsApprovalDetailsActivity instance,
      StringUtils stringUtils) {
    instance.stringUtils = stringUtils;
  }

  public static void injectUserSession(SettingsApprovalDetailsActivity instance,
      SessionPreferences sessionPreferences) {
    instance.settingsPreferences = sessionPreferences;
  }
}
