/*
 * A single static setter that stores the LanguageHelper passed as preferences in the localeManager
 * field of a LoginLanguageController.
 */
package lv.lmt.manslmt.activities.login.controllers;

import dagger.MembersInjector;

import app.core.LanguageHelper;

public abstract class LoginLanguageController_MembersInjector implements MembersInjector<LoginLanguageController> {
  public static void injectPreferences(LoginLanguageController instance,
      LanguageHelper preferences) {
    instance.localeManager = preferences;
  }
}
