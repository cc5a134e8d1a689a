/*
 * Fills the six @Inject fields of SettingsNumberActivity, with field names matching parameter
 * names; each method assigns its argument unchecked and independently of the others. All six must
 * be set before loadSubscriber in onCreate, which reads settingsManager and userSession, and
 * before any save, which uses progressHandler, dialogHandler and subscriberService.
 */
package lv.lmt.manslmt.activities.settings;

import dagger.MembersInjector;

import lv.lmt.manslmt.handlers.ErrorBarHandler;

import app.core.AppDataCache;
import app.core.BillsRepository;
import app.core.SettingsRequestManager;
import app.core.SessionPreferences;
import app.core.KeyboardHelper;

public abstract class SettingsNumberActivityInjector implements MembersInjector {
  public static void injectSettingsManager(SettingsNumberActivity instance,
      AppDataCache appDataCache) {
    instance.settingsManager = appDataCache;
  }

  public static void injectErrorBarHandler(SettingsNumberActivity instance,
      ErrorBarHandler errorBarHandler) {
    instance.errorBarHandler = errorBarHandler;
  }

  public static void injectProgressHandler(SettingsNumberActivity instance,
      KeyboardHelper progressHandler) {
    instance.progressHandler = progressHandler;
  }

  /**
   * dialogHandler is a BillsRepository that the activity uses to show and hide its progress
   * dialog.
   */
  public static void injectDialogHandler(SettingsNumberActivity instance,
      BillsRepository dialogHandler) {
    instance.dialogHandler = dialogHandler;
  }

  public static void injectSubscriberService(SettingsNumberActivity instance,
      SettingsRequestManager subscriberService) {
    instance.subscriberService = subscriberService;
  }

  public static void injectUserSession(SettingsNumberActivity instance,
      SessionPreferences userSession) {
    instance.userSession = userSession;
  }
}
