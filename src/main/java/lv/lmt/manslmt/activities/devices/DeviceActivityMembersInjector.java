/*
 * Static setters that copy one dependency per call into a DeviceActivity field. Each setter writes
 * the field directly, so the fields must not be private, and a second call replaces the first
 * value. None of them check for null.
 */
package lv.lmt.manslmt.activities.devices;

import dagger.MembersInjector;

import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.handlers.RefreshHandler;
import lv.lmt.manslmt.utils.StringUtils;

import app.core.AnalyticsTracker;
import app.core.AppDataCache;
import app.core.LocaleManager;
import app.core.ServiceHub;
import app.core.SessionPreferences;

public abstract class DeviceActivityMembersInjector implements MembersInjector<DeviceActivity> {

  /**
   * The value lands in menuHelper, so the field name, not the setter or parameter name, shows
   * where a LocaleManager ends up.
   */
  public static void injectPresenter(DeviceActivity instance, LocaleManager presenter) {
    instance.menuHelper = presenter;
  }

  /**
   * The setter names don't follow the fields: settingsHandler fills deviceRepository (a
   * ServiceHub), contractHandler appSettings and callbackHandler analytics.
   */
  public static void injectSettingsHandler(DeviceActivity instance, ServiceHub settingsHandler) {
    instance.deviceRepository = settingsHandler;
  }

  public static void injectContractHandler(DeviceActivity instance, SessionPreferences contractHandler) {
    instance.appSettings = contractHandler;
  }

  /**
   * deviceStore fills the field named dataStore.
   */
  public static void injectDeviceStore(DeviceActivity instance, AppDataCache deviceStore) {
    instance.dataStore = deviceStore;
  }

  public static void injectErrorBarHandler(DeviceActivity instance, ErrorBarHandler errorBarHandler) {
    instance.errorBarHandler = errorBarHandler;
  }

  /**
   * Each of these three setters copies its argument straight into the field of the same name.
   */
  public static void injectRefreshHandler(DeviceActivity instance, RefreshHandler refreshHandler) {
    instance.refreshHandler = refreshHandler;
  }

  public static void injectCallbackHandler(DeviceActivity instance, AnalyticsTracker callbackHandler) {
    instance.analytics = callbackHandler;
  }

  public static void injectStringUtils(DeviceActivity instance, StringUtils stringUtils) {
    instance.stringUtils = stringUtils;
  }
}
