/*
 * Fills six fields of SettingsEmailActivity, one per static method; each assigns its argument with
 * no null check, so the calls can run in any order. By type, AppDataCache goes to settingsStore,
 * KeyboardHelper to keyboardHelper, BillsRepository to loadingController and
 * SettingsRequestManager to emailUpdater.
 */
package lv.lmt.manslmt.activities.settings;

import dagger.MembersInjector;

import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.utils.StringUtils;

import app.core.AppDataCache;
import app.core.BillsRepository;
import app.core.KeyboardHelper;
import app.core.SettingsRequestManager;

public abstract class SettingsEmailActivityInjector implements MembersInjector {
  public static void injectSettingsManager(SettingsEmailActivity instance,
      AppDataCache appDataCache) {
    instance.settingsStore = appDataCache;
  }

  public static void injectErrorBarHandler(SettingsEmailActivity instance,
      ErrorBarHandler errorBarHandler) {
    instance.errorBarHandler = errorBarHandler;
  }

  public static void injectProgressHandler(SettingsEmailActivity instance,
      KeyboardHelper keyboardHelper) {
    instance.keyboardHelper = keyboardHelper;
  }

  public static void injectDialogHandler(SettingsEmailActivity instance,
      BillsRepository billsRepository) {
    instance.loadingController = billsRepository;
  }

  /**
   * emailUpdater holds SettingsRequestManager, the same type whose idle check
   * SettingsNumberActivity consults before handling a result.
   */
  public static void injectSubscriberService(SettingsEmailActivity instance,
      SettingsRequestManager settingsRequestManager) {
    instance.emailUpdater = settingsRequestManager;
  }

  public static void injectStringUtils(SettingsEmailActivity instance, StringUtils stringUtils) {
    instance.stringUtils = stringUtils;
  }
}
