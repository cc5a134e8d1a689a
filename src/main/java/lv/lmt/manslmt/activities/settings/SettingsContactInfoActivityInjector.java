/*
 * Fills seven fields of SettingsContactInfoActivity, one per static method; each assigns its
 * argument unchecked, so the calls may run in any order and a null stays null. By type,
 * ViewAnimator goes to animator, AppDataCache to settingsStore, BillsRepository to loader,
 * SettingsRequestManager to presenter and SessionPreferences to session.
 */
package lv.lmt.manslmt.activities.settings;

import dagger.MembersInjector;

import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.handlers.RefreshHandler;

import app.core.AppDataCache;
import app.core.BillsRepository;
import app.core.SettingsRequestManager;
import app.core.SessionPreferences;
import app.core.ViewAnimator;

public abstract class SettingsContactInfoActivityInjector implements MembersInjector {
  public static void injectContactRepository(SettingsContactInfoActivity instance,
      ViewAnimator viewAnimator) {
    instance.animator = viewAnimator;
  }

  public static void injectSettingsManager(SettingsContactInfoActivity instance,
      AppDataCache appDataCache) {
    instance.settingsStore = appDataCache;
  }

  public static void injectErrorBarHandler(SettingsContactInfoActivity instance,
      ErrorBarHandler errorBarHandler) {
    instance.errorBarHandler = errorBarHandler;
  }

  public static void injectDialogHandler(SettingsContactInfoActivity instance,
      BillsRepository billsRepository) {
    instance.loader = billsRepository;
  }

  /**
   * Of the contact screens in this package, only this one receives a RefreshHandler.
   */
  public static void injectRefreshHandler(SettingsContactInfoActivity instance,
      RefreshHandler refreshHandler) {
    instance.refreshHandler = refreshHandler;
  }

  /**
   * presenter holds the SettingsRequestManager, the type SettingsNumberActivity uses to send its
   * update requests.
   */
  public static void injectSubscriberService(SettingsContactInfoActivity instance,
      SettingsRequestManager settingsRequestManager) {
    instance.presenter = settingsRequestManager;
  }

  public static void injectUserSession(SettingsContactInfoActivity instance,
      SessionPreferences sessionPreferences) {
    instance.session = sessionPreferences;
  }
}
