/*
 * Static setters that store an analytics tracker, an Android Context and a SessionPreferences
 * object in fields of a LoginBankController. Each only assigns its argument to a separate field,
 * so they can run in any order.
 */
package lv.lmt.manslmt.activities.login.controllers;

import android.content.Context;

import dagger.MembersInjector;

import app.core.AnalyticsTracker;
import app.core.SessionPreferences;

public abstract class LoginBankController_MembersInjector implements MembersInjector<LoginBankController> {
  public static void injectAnalytics(LoginBankController instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectContext(LoginBankController instance, Context context) {
    instance.context = context;
  }

  public static void injectSessionManager(LoginBankController instance,
      SessionPreferences sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
