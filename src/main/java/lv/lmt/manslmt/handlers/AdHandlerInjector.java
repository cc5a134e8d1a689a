/*
 * Static setters that assign AdHandler's four injected fields one at a time; they write
 * package-private fields directly, so they have to stay in AdHandler's package.
 */
package lv.lmt.manslmt.handlers;

import dagger.MembersInjector;

import app.core.PinLauncher;
import app.core.SessionPreferences;
import app.core.ViewAnimator;

import lv.lmt.manslmt.utils.IntentLauncher;

public abstract class AdHandlerInjector implements MembersInjector {
  
  public static void injectAnimator(AdHandler instance, ViewAnimator animator) {
    instance.animator = animator;
  }
  
  public static void injectNavigator(AdHandler instance, IntentLauncher navigator) {
    instance.navigator = navigator;
  }
  
  public static void injectTracker(AdHandler instance, PinLauncher tracker) {
    instance.tracker = tracker;
  }
  
  public static void injectPopupRepository(AdHandler instance, SessionPreferences popupRepository) {
    instance.popupRepository = popupRepository;
  }
}
