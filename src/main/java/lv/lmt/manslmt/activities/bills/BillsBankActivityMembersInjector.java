/*
 * Writes an ErrorBarHandler and a SessionPreferences into a BillsBankActivity through two
 * independent static setters. Because the setters assign the fields directly, the fields must stay
 * non-private.
 */
package lv.lmt.manslmt.activities.bills;

import dagger.MembersInjector;

import lv.lmt.manslmt.handlers.ErrorBarHandler;

import app.core.SessionPreferences;

public abstract class BillsBankActivityMembersInjector implements MembersInjector<BillsBankActivity> {
  public static void injectErrorHandler(BillsBankActivity instance, ErrorBarHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectUserSession(BillsBankActivity instance, SessionPreferences userSession) {
    instance.userSession = userSession;
  }
}
