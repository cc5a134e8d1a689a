/*
 * Static setters that assign each @Inject field of TermsWebActivity for Dagger members injection;
 * they write the package-private fields directly, so this class must stay in the same package.
 */
package lv.lmt.manslmt.activities.web;

import dagger.MembersInjector;

import lv.lmt.manslmt.handlers.ErrorBarHandler;

import app.core.BillsRepository;
import app.core.Endpoints;
import app.core.LoginManager;
import app.core.SessionPreferences;

public abstract class TermsWebActivityInjector implements MembersInjector<TermsWebActivity> {

  /**
   * Each setter only assigns, pairing field with declared type, so loginManager receives an
   * Endpoints.
   */
  public static void setLoginManager(TermsWebActivity instance, Endpoints loginManager) {
    instance.loginManager = loginManager;
  }

  public static void setErrorBarHandler(TermsWebActivity instance, ErrorBarHandler errorBarHandler) {
    instance.errorBarHandler = errorBarHandler;
  }

  public static void setProgressDisplay(TermsWebActivity instance, BillsRepository progressDisplay) {
    instance.progressDisplay = progressDisplay;
  }

  public static void setAnalyticsTracker(TermsWebActivity instance, LoginManager analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void setSessionManager(TermsWebActivity instance, SessionPreferences sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
