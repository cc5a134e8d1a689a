/*
 * Fills five fields of SettingsApprovalActivity, one per static method, each assigning its
 * argument without checks, so a null argument is stored as null. Fields are matched by parameter
 * type: SettingsRequestManager lands in approvalsRepository and SessionPreferences in
 * settingsRepository. The methods do not depend on each other; they only need to run before the
 * activity reads the fields.
 */
package lv.lmt.manslmt.activities.settings;

import dagger.MembersInjector;

import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.handlers.RefreshHandler;
import lv.lmt.manslmt.utils.StringUtils;

import app.core.SettingsRequestManager;
import app.core.SessionPreferences;

public abstract class SettingsApprovalActivityInjector implements MembersInjector {
  public static void injectErrorBarHandler(SettingsApprovalActivity instance,
      ErrorBarHandler errorBarHandler) {
    instance.errorBarHandler = errorBarHandler;
  }

  public static void injectRefreshHandler(SettingsApprovalActivity instance,
      RefreshHandler refreshHandler) {
    instance.refreshHandler = refreshHandler;
  }

  public static void injectSubscriberService(SettingsApprovalActivity instance,
      SettingsRequestManager settingsRequestManager) {
    instance.approvalsRepository = settingsRequestManager;
  }

  public static void injectStringUtils(SettingsApprovalActivity instance, StringUtils stringUtils) {
    instance.stringUtils = stringUtils;
  }

  public static void injectUserSession(SettingsApprovalActivity instance,
      SessionPreferences sessionPreferences) {
    instance.settingsRepository = sessionPreferences;
  }
}
