/*
 * Assigns the activity's three injected dependencies by writing its package-private fields
 * directly. That is why these static setters must live in the same package as the activity.
 */
package lv.lmt.manslmt.activities.contacts;

import dagger.MembersInjector;

import lv.lmt.manslmt.activities.contacts.controllers.ContactsViewController;

import app.core.AnalyticsTracker;
import app.core.LocaleManager;

public abstract class ContactsActivity_MembersInjector implements MembersInjector<ContactsActivity> {
  public static void injectViewController(ContactsActivity instance,
      ContactsViewController viewController) {
    instance.viewController = viewController;
  }

  public static void injectMenuHelper(ContactsActivity instance, LocaleManager menuHelper) {
    instance.menuHelper = menuHelper;
  }

  public static void injectAnalytics(ContactsActivity instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
