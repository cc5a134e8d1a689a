package lv.lmt.manslmt.activities.devices;

import dagger.MembersInjector;

import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.handlers.RefreshHandler;
import lv.lmt.manslmt.utils.StringUtils;

import app.core.AnalyticsTracker;
import app.core.AppDataCache;
import core.HomeMenuPresenter;
import app.core.ServiceHub;
import app.core.SessionPreferences;

/**
 * Static setters that write each dependency straight into a DeviceActivity field. The fields
 * therefore cannot be private and must be reachable from this package.
 */
public abstract class DeviceActivityMembersInjector implements MembersInjector<DeviceActivity> {

  public static void injectPresenter(DeviceActivity instance, HomeMenuPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Each setter is named after its field, not its type: settingsHandler holds a ServiceHub,
   * contractHandler a SessionPreferences, and callbackHandler an AnalyticsTracker.
   */
  public static void injectSettingsHandler(DeviceActivity instance, ServiceHub settingsHandler) {
    instance.settingsHandler = settingsHandler;
  }

  public static void injectContractHandler(DeviceActivity instance, SessionPreferences contractHandler) {
    instance.contractHandler = contractHandler;
  }

  public static void injectDeviceStore(DeviceActivity instance, AppDataCache deviceStore) {
    instance.deviceStore = deviceStore;
  }

  public static void injectErrorBarHandler(DeviceActivity instance, ErrorBarHandler errorBarHandler) {
    instance.errorBarHandler = errorBarHandler;
  }

  public static void injectRefreshHandler(DeviceActivity instance, RefreshHandler refreshHandler) {
    instance.refreshHandler = refreshHandler;
  }

  public static void injectCallbackHandler(DeviceActivity instance, AnalyticsTracker callbackHandler) {
    instance.callbackHandler = callbackHandler;
  }

  public static void injectStringUtils(DeviceActivity instance, StringUtils stringUtils) {
    instance.stringUtils = stringUtils;
  }
}
