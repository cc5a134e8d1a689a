/*
 * Static setters that a Dagger member injector uses to put a SessionPreferences, a LoginManager
 * and an ErrorBarHandler into fields of a WebViewActivity; each one writes a single field
 * directly.
 */
package lv.lmt.manslmt.activities.web;

import dagger.MembersInjector;

import app.core.LoginManager;
import app.core.SessionPreferences;
import lv.lmt.manslmt.handlers.ErrorBarHandler;

public abstract class WebViewActivityInjector implements MembersInjector<WebViewActivity> {

  public static void injectClient(
      WebViewActivity instance, SessionPreferences client) {
    instance.sessionManager = client;
  }

  public static void injectNavigator(
      WebViewActivity instance, LoginManager navigator) {
    instance.analyticsTracker = navigator;
  }

  public static void injectErrorBarHandler(
      WebViewActivity instance, ErrorBarHandler errorBarHandler) {
    instance.errorBarHandler = errorBarHandler;
  }
}
