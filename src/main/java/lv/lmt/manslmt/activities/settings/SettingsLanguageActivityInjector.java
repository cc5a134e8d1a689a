/*
 * Fills the two fields of SettingsLanguageActivity, LanguageHelper into languageManager and
 * SessionPreferences into appSettings, each by a plain unchecked assignment that does not depend
 * on the other.
 */
package lv.lmt.manslmt.activities.settings;

import dagger.MembersInjector;

import app.core.LanguageHelper;
import app.core.SessionPreferences;

public abstract class SettingsLanguageActivityInjector implements MembersInjector {
  public static void injectLanguageManager(SettingsLanguageActivity instance,
      LanguageHelper languageHelper) {
    instance.languageManager = languageHelper;
  }

  public static void injectUserSession(SettingsLanguageActivity instance,
      SessionPreferences sessionPreferences) {
    instance.appSettings = sessionPreferences;
  }
}
