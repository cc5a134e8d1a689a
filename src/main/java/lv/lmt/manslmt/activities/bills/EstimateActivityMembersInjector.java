/*
 * Assigns the three dependencies of an EstimateActivity (a LocaleManager, a SessionPreferences and
 * its EstimateViewController) by direct field writes from static methods. No check is made, so a
 * null argument is stored as null.
 */
package lv.lmt.manslmt.activities.bills;

import dagger.MembersInjector;

import lv.lmt.manslmt.activities.bills.controllers.EstimateViewController;

import app.core.LocaleManager;
import app.core.SessionPreferences;

public abstract class EstimateActivityMembersInjector implements MembersInjector<EstimateActivity> {
  public static void injectMenuHelper(EstimateActivity instance, LocaleManager menuHelper) {
    instance.menuHelper = menuHelper;
  }

  public static void injectUserSession(EstimateActivity instance, SessionPreferences userSession) {
    instance.userSession = userSession;
  }

  public static void injectViewController(EstimateActivity instance, EstimateViewController viewController) {
    instance.viewController = viewController;
  }
}
