/*
 * Fills the five fields of SettingsContactDetailsActivity, one per static method, each assigning
 * its argument with no checks and no dependence on the others. By type, ViewAnimator goes to
 * contactNavigator, AppDataCache to contactStore and SessionPreferences to settingsPrefs; unlike
 * the address screen, this screen gets no error bar, dialog or request manager.
 */
package lv.lmt.manslmt.activities.settings;

import dagger.MembersInjector;

import lv.lmt.manslmt.utils.StringUtils;

import app.core.AppDataCache;
import app.core.KeyboardHelper;
import app.core.SessionPreferences;
import app.core.ViewAnimator;

public abstract class SettingsContactDetailsActivityInjector implements MembersInjector {
  public static void injectContactRepository(SettingsContactDetailsActivity instance,
      ViewAnimator viewAnimator) {
    instance.contactNavigator = viewAnimator;
  }

  public static void injectSettingsManager(SettingsContactDetailsActivity instance,
      AppDataCache appDataCache) {
    instance.contactStore = appDataCache;
  }

  public static void injectProgressHandler(SettingsContactDetailsActivity instance,
      KeyboardHelper keyboardHelper) {
    instance.keyboardHelper = keyboardHelper;
  }

  public static void injectStringUtils(SettingsContactDetailsActivity instance,
      StringUtils stringUtils) {
    instance.stringUtils = stringUtils;
  }

  public static void injectUserSession(SettingsContactDetailsActivity instance,
      SessionPreferences sessionPreferences) {
    instance.settingsPrefs = sessionPreferences;
  }
}
