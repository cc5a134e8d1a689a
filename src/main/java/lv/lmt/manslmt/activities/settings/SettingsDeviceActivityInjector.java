/*
 * Fills six fields of SettingsDeviceActivity, one per static method, each assigning its argument
 * unchecked and without relying on the others. By type, AppDataCache goes to settingsStore,
 * BillsRepository to loader, SettingsRequestManager to presenter and BillsPresenter to
 * deviceService.
 */
package lv.lmt.manslmt.activities.settings;

import dagger.MembersInjector;

import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.utils.StringUtils;

import app.core.AppDataCache;
import app.core.BillsRepository;
import app.core.BillsPresenter;
import app.core.SettingsRequestManager;

public abstract class SettingsDeviceActivityInjector implements MembersInjector {
  /**
   * settingsStore receives the AppDataCache type whose getSettings() subscriber list
   * SettingsNumberActivity indexes by position.
   */
  public static void injectSettingsManager(SettingsDeviceActivity instance,
      AppDataCache appDataCache) {
    instance.settingsStore = appDataCache;
  }

  public static void injectErrorBarHandler(SettingsDeviceActivity instance,
      ErrorBarHandler errorBarHandler) {
    instance.errorBarHandler = errorBarHandler;
  }

  public static void injectDialogHandler(SettingsDeviceActivity instance,
      BillsRepository billsRepository) {
    instance.loader = billsRepository;
  }

  public static void injectSubscriberService(SettingsDeviceActivity instance,
      SettingsRequestManager settingsRequestManager) {
    instance.presenter = settingsRequestManager;
  }

  public static void injectDeviceService(SettingsDeviceActivity instance,
      BillsPresenter billsPresenter) {
    instance.deviceService = billsPresenter;
  }

  public static void injectStringUtils(SettingsDeviceActivity instance, StringUtils stringUtils) {
    instance.stringUtils = stringUtils;
  }
}
