/*
 * Fills the three fields of SettingsChangePinActivity: an ErrorBarHandler, a KeyboardHelper in
 * keyboardUtils and SessionPreferences in pinStorage. Each static method assigns its argument
 * unchecked and independently of the others, so the calls can run in any order.
 */
package lv.lmt.manslmt.activities.settings;

import dagger.MembersInjector;

import lv.lmt.manslmt.handlers.ErrorBarHandler;

import app.core.KeyboardHelper;
import app.core.SessionPreferences;

public abstract class SettingsChangePinActivityInjector implements MembersInjector {
  public static void injectErrorBarHandler(SettingsChangePinActivity instance,
      ErrorBarHandler errorBarHandler) {
    instance.errorBarHandler = errorBarHandler;
  }

  public static void injectProgressHandler(SettingsChangePinActivity instance,
      KeyboardHelper keyboardHelper) {
    instance.keyboardUtils = keyboardHelper;
  }

  public static void injectUserSession(SettingsChangePinActivity instance,
      SessionPreferences sessionPreferences) {
    instance.pinStorage = sessionPreferences;
  }
}
