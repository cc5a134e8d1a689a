/*
 * Static setters that each store one dependency in a field of a LoginAccountController. Each call
 * only assigns its argument, so the controller must have them called before it reads those fields.
 * Each setter touches a different field, so the order among them does not matter.
 */
package lv.lmt.manslmt.activities.login.controllers;

import dagger.MembersInjector;

import app.core.AnalyticsTracker;
import app.core.KeyboardHelper;
import app.core.LoginManager;
import app.core.SecurityChecker;
import app.core.ViewAnimator;

public abstract class LoginAccountController_MembersInjector implements MembersInjector<LoginAccountController> {
  public static void injectAnalytics(LoginAccountController instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectAnimator(LoginAccountController instance, ViewAnimator animator) {
    instance.animator = animator;
  }

  public static void injectLoadingState(LoginAccountController instance, SecurityChecker loadingState) {
    instance.loadingState = loadingState;
  }

  public static void injectKeyboard(LoginAccountController instance, KeyboardHelper keyboard) {
    instance.keyboard = keyboard;
  }

  /**
   * The LoginManager argument is stored in the field named authService.
   */
  public static void injectLoginManager(LoginAccountController instance, LoginManager loginManager) {
    instance.authService = loginManager;
  }
}
