/*
 * Static field setters for a HomeViewController, one per injected dependency, grouped in an
 * abstract class that holds no state of its own. Each setter writes its argument directly into the
 * matching controller field. A later call for the same field replaces the earlier value, and a
 * null argument leaves the field null. Nothing here orders the calls, so the controller must not
 * depend on one field being set before another during injection.
 */
package lv.lmt.manslmt.activities.home.controllers;

import dagger.MembersInjector;

import lv.lmt.manslmt.handlers.AdHandler;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.handlers.RefreshHandler;
import lv.lmt.manslmt.utils.IntentLauncher;

import app.core.BillsRepository;
import app.core.Endpoints;
import app.core.ImageCache;
import app.core.AppDataCache;
import app.core.InjectorTarget;
import app.core.PinLauncher;
import app.core.PaymentProcessor;
import app.core.ServiceCallManager;
import app.core.ServiceHub;
import app.core.SessionPreferences;
import app.core.VersionUpdateDialog;

public abstract class HomeViewControllerInjector implements MembersInjector {
   public static void injectAdHandler(HomeViewController controller, AdHandler adHandler) {
      controller.adHandler = adHandler;
   }

   /**
    * The Endpoints argument is stored as given, under the name cacheHandler on both sides.
    */
   public static void injectCacheHandler(HomeViewController controller, Endpoints cacheHandler) {
      controller.cacheHandler = cacheHandler;
   }

   public static void injectModelStore(HomeViewController controller, AppDataCache modelStore) {
      controller.modelStore = modelStore;
   }

   /**
    * The InjectorTarget argument lands in unlockManager unchanged, and no lifecycle call is made
    * on it here.
    */
   public static void injectUnlockManager(HomeViewController controller, InjectorTarget unlockManager) {
      controller.unlockManager = unlockManager;
   }

   public static void injectStateStore(HomeViewController controller, ServiceHub stateStore) {
      controller.stateStore = stateStore;
   }

   public static void injectErrorBarHandler(HomeViewController controller, ErrorBarHandler errorHandler) {
      controller.errorHandler = errorHandler;
   }

   public static void injectIntentRouter(HomeViewController controller, IntentLauncher intentRouter) {
      controller.intentRouter = intentRouter;
   }

   /**
    * The BillsRepository instance becomes the controller's executor field. Only the reference is
    * stored.
    */
   public static void injectExecutor(HomeViewController controller, BillsRepository executor) {
      controller.executor = executor;
   }

   public static void injectSessionLock(HomeViewController controller, ImageCache sessionLock) {
      controller.sessionLock = sessionLock;
   }

   public static void injectRefreshHandler(HomeViewController controller, RefreshHandler refreshHandler) {
      controller.refreshHandler = refreshHandler;
   }

   public static void injectSessionHandler(HomeViewController controller, PaymentProcessor sessionHandler) {
      controller.sessionHandler = sessionHandler;
   }

   public static void injectNavigator(HomeViewController controller, ServiceCallManager navigator) {
      controller.navigator = navigator;
   }

   public static void injectLauncher(HomeViewController controller, PinLauncher launcher) {
      controller.launcher = launcher;
   }

   public static void injectPrefs(HomeViewController controller, SessionPreferences prefs) {
      controller.prefs = prefs;
   }

   /**
    * Like the other setters, this only stores the reference, so the controller must not read
    * featureGate before injection has run.
    */
   public static void injectFeatureGate(HomeViewController controller, VersionUpdateDialog featureGate) {
      controller.featureGate = featureGate;
   }
}
