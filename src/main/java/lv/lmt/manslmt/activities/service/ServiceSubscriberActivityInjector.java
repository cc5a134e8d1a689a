/*
 * Dagger members-injection helpers for ServiceSubscriberActivity: each static method writes its
 * one argument directly into one field of the given activity, without null checks or a return
 * value. The abstract class exposes only these static methods. Every method targets a distinct
 * field, so their call order doesn't change the result, and a later call to the same method
 * replaces the earlier value.
 */
package lv.lmt.manslmt.activities.service;

import dagger.MembersInjector;

import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.handlers.RefreshHandler;

import app.core.AppDataCache;
import app.core.BillsPresenter;
import app.core.BillsRepository;
import app.core.LocaleManager;
import app.core.PinLauncher;
import app.core.ServiceCallManager;
import app.core.SessionPreferences;

public abstract class ServiceSubscriberActivityInjector implements MembersInjector<ServiceSubscriberActivity> {
    public static void injectSubscriberCache(ServiceSubscriberActivity paramServiceSubscriberActivity, AppDataCache paramSubscriberCache) {
    	paramServiceSubscriberActivity.subscriberCache = paramSubscriberCache;
   }

    public static void injectErrorBarHandler(ServiceSubscriberActivity paramServiceSubscriberActivity, ErrorBarHandler paramErrorBarHandler) {
    	paramServiceSubscriberActivity.errorBarHandler = paramErrorBarHandler;
   }

    public static void injectTransitionHelper(ServiceSubscriberActivity paramServiceSubscriberActivity, BillsRepository paramTransitionHelper) {
    	paramServiceSubscriberActivity.transitionHelper = paramTransitionHelper;
   }

    public static void injectMenuHelper(ServiceSubscriberActivity paramServiceSubscriberActivity, LocaleManager paramMenuHelper) {
    	paramServiceSubscriberActivity.menuHelper = paramMenuHelper;
   }

    /**
     * Although the method says refresh handler, the RefreshHandler value lands in the activity's
     * spinnerHandler field.
     */
    public static void injectRefreshHandler(ServiceSubscriberActivity paramServiceSubscriberActivity, RefreshHandler paramSpinnerHandler) {
    	paramServiceSubscriberActivity.spinnerHandler = paramSpinnerHandler;
   }

    /**
     * This method and injectNavigator both take a ServiceCallManager and store it in separate
     * fields, serviceRepository and navigator; whether the two fields hold the same instance
     * depends on what the caller passes.
     */
    public static void injectServiceRepository(ServiceSubscriberActivity paramServiceSubscriberActivity, ServiceCallManager paramServiceRepository) {
    	paramServiceSubscriberActivity.serviceRepository = paramServiceRepository;
   }

    public static void injectNavigator(ServiceSubscriberActivity paramServiceSubscriberActivity, ServiceCallManager paramNavigator) {
    	paramServiceSubscriberActivity.navigator = paramNavigator;
   }

    public static void injectDialogManager(ServiceSubscriberActivity paramServiceSubscriberActivity, BillsPresenter paramDialogManager) {
    	paramServiceSubscriberActivity.dialogManager = paramDialogManager;
   }

    /**
     * Every method assigns the activity's field directly rather than through a setter, so the
     * fields must stay accessible from this package.
     */
    public static void injectIntentNavigator(ServiceSubscriberActivity paramServiceSubscriberActivity, PinLauncher paramIntentNavigator) {
    	paramServiceSubscriberActivity.intentNavigator = paramIntentNavigator;
   }

    public static void injectPreferences(ServiceSubscriberActivity paramServiceSubscriberActivity, SessionPreferences paramPreferences) {
    	paramServiceSubscriberActivity.preferences = paramPreferences;
   }
}
