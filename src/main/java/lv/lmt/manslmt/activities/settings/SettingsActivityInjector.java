/*
 * Writes one dependency into one SettingsActivity field per static method; the class is abstract
 * and keeps no state, so every call acts only on the instance passed in. The field a method fills
 * follows its parameter type rather than its name: injectNavigator stores an AnalyticsTracker in
 * analytics, injectPreferences stores Endpoints in logoutManager, and injectAnalytics stores a
 * FingerprintController in fingerprintManager. No method checks its argument, so a null argument
 * leaves that field null, and calling a method twice keeps only the later value. The calls need no
 * order among themselves; each only has to run before the activity first reads its field.
 */
package lv.lmt.manslmt.activities.settings;

import dagger.MembersInjector;

import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.handlers.RefreshHandler;

import app.core.AnalyticsTracker;
import app.core.Endpoints;
import app.core.AppDataCache;
import app.core.FingerprintController;
import app.core.LanguageHelper;
import app.core.BillsRepository;
import app.core.LocaleManager;
import app.core.BillsPresenter;
import app.core.SettingsRequestManager;
import app.core.SessionPreferences;

public abstract class SettingsActivityInjector implements MembersInjector {
  public static void injectNavigator(SettingsActivity instance, AnalyticsTracker analyticsTracker) {
    instance.analytics = analyticsTracker;
  }

  public static void injectPreferences(SettingsActivity instance, Endpoints endpoints) {
    instance.logoutManager = endpoints;
  }

  public static void injectSettingsManager(SettingsActivity instance, AppDataCache appDataCache) {
    instance.settingsCache = appDataCache;
  }

  public static void injectErrorBarHandler(SettingsActivity instance,
      ErrorBarHandler errorBarHandler) {
    instance.errorBarHandler = errorBarHandler;
  }

  public static void injectAnalytics(SettingsActivity instance,
      FingerprintController fingerprintController) {
    instance.fingerprintManager = fingerprintController;
  }

  public static void injectLanguageManager(SettingsActivity instance,
      LanguageHelper languageHelper) {
    instance.sessionHelper = languageHelper;
  }

  public static void injectDialogHandler(SettingsActivity instance,
      BillsRepository billsRepository) {
    instance.progressHandler = billsRepository;
  }

  public static void injectNetworkClient(SettingsActivity instance,
      LocaleManager localeManager) {
    instance.menuHelper = localeManager;
  }

  public static void injectRefreshHandler(SettingsActivity instance,
      RefreshHandler refreshHandler) {
    instance.refreshHandler = refreshHandler;
  }

  public static void injectSubscriberService(SettingsActivity instance,
      SettingsRequestManager settingsRequestManager) {
    instance.settingsService = settingsRequestManager;
  }

  /**
   * The same BillsPresenter type also fills deviceService on SettingsDeviceActivity, so changing
   * what it provides affects both screens.
   */
  public static void injectDeviceService(SettingsActivity instance, BillsPresenter billsPresenter) {
    instance.pinManager = billsPresenter;
  }

  public static void injectUserSession(SettingsActivity instance,
      SessionPreferences sessionPreferences) {
    instance.settingsStorage = sessionPreferences;
  }
}
