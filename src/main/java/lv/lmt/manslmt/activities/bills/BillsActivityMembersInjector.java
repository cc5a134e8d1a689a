/*
 * Static helpers write each dependency straight into a BillsActivity field, one method per field.
 * The fields must therefore stay non-private and reachable from this package. Each call is
 * independent, so the calls can come in any order.
 */
package lv.lmt.manslmt.activities.bills;

import dagger.MembersInjector;

import lv.lmt.manslmt.activities.bills.controllers.BillsViewController;

import app.core.AnalyticsTracker;
import app.core.LocaleManager;
import app.core.SessionPreferences;

public abstract class BillsActivityMembersInjector implements MembersInjector<BillsActivity> {
  public static void injectAnalytics(BillsActivity instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectMenuHelper(BillsActivity instance, LocaleManager menuHelper) {
    instance.menuHelper = menuHelper;
  }

  public static void injectUserSession(BillsActivity instance, SessionPreferences userSession) {
    instance.userSession = userSession;
  }

  public static void injectViewController(BillsActivity instance, BillsViewController viewController) {
    instance.viewController = viewController;
  }
}
