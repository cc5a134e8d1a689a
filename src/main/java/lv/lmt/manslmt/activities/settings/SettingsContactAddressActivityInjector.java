/*
 * Fills eight fields of SettingsContactAddressActivity, one per static method; every method
 * assigns its argument unchecked, so calls can run in any order and a null argument is stored as
 * null. Fields are matched by parameter type, not method name: ViewAnimator goes to viewAnimator,
 * AppDataCache to contactRepository, BillsRepository to settingsCache and SettingsRequestManager
 * to addressSearcher.
 */
package lv.lmt.manslmt.activities.settings;

import dagger.MembersInjector;

import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.utils.StringUtils;

import app.core.AppDataCache;
import app.core.BillsRepository;
import app.core.KeyboardHelper;
import app.core.SettingsRequestManager;
import app.core.SessionPreferences;
import app.core.ViewAnimator;

public abstract class SettingsContactAddressActivityInjector implements MembersInjector {
  public static void injectContactRepository(SettingsContactAddressActivity instance,
      ViewAnimator viewAnimator) {
    instance.viewAnimator = viewAnimator;
  }

  public static void injectSettingsManager(SettingsContactAddressActivity instance,
      AppDataCache contactRepository) {
    instance.contactRepository = contactRepository;
  }

  public static void injectErrorBarHandler(SettingsContactAddressActivity instance,
      ErrorBarHandler errorBarHandler) {
    instance.errorBarHandler = errorBarHandler;
  }

  public static void injectProgressHandler(SettingsContactAddressActivity instance,
      KeyboardHelper keyboardHelper) {
    instance.keyboardHelper = keyboardHelper;
  }

  public static void injectDialogHandler(SettingsContactAddressActivity instance,
      BillsRepository billsRepository) {
    instance.settingsCache = billsRepository;
  }

  public static void injectSubscriberService(SettingsContactAddressActivity instance,
      SettingsRequestManager settingsRequestManager) {
    instance.addressSearcher = settingsRequestManager;
  }

  public static void injectStringUtils(SettingsContactAddressActivity instance,
      StringUtils stringUtils) {
    instance.stringUtils = stringUtils;
  }

  /**
   * SessionPreferences is stored in the field named clock, so code reading clock gets a
   * SessionPreferences, the type the other settings screens keep in their session or storage
   * fields.
   */
  public static void injectUserSession(SettingsContactAddressActivity instance,
      SessionPreferences sessionPreferences) {
    instance.clock = sessionPreferences;
  }
}
