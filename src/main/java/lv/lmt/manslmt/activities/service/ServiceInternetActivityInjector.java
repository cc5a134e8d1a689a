/*
 * Dagger members-injection helpers for ServiceInternetActivity: each static method takes the
 * target activity and one value and writes that value straight into one field of the activity,
 * with no checks and nothing returned. The class is abstract and declares no instance methods, so
 * these static methods are its only entry points. Each method writes a different field, so they
 * can run in any order, and calling one again overwrites the value it stored before.
 */
package lv.lmt.manslmt.activities.service;

import dagger.MembersInjector;

import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.utils.StringUtils;

import app.core.AnalyticsTracker;
import app.core.AppDataCache;
import app.core.BillsPresenter;
import app.core.BillsRepository;
import app.core.LocaleManager;
import app.core.PermissionHelper;
import app.core.ServiceCallManager;
import app.core.SessionPreferences;
import app.core.ViewAnimator;

public abstract class ServiceInternetActivityInjector implements MembersInjector<ServiceInternetActivity> {
    /**
     * The field receives a PermissionHelper; a null argument is stored as is, since nothing here
     * checks it.
     */
    public static void injectPurchaseGuard(ServiceInternetActivity paramServiceInternetActivity, PermissionHelper paramPurchaseGuard) {
    	paramServiceInternetActivity.purchaseGuard = paramPurchaseGuard;
   }

    public static void injectAnalyticsTracker(ServiceInternetActivity paramServiceInternetActivity, AnalyticsTracker paramAnalyticsTracker) {
    	paramServiceInternetActivity.analyticsTracker = paramAnalyticsTracker;
   }

    public static void injectArcAnimator(ServiceInternetActivity paramServiceInternetActivity, ViewAnimator paramArcAnimator) {
    	paramServiceInternetActivity.arcAnimator = paramArcAnimator;
   }

    /**
     * The parameter types, not the method names, fix what each field holds: serviceRepository gets
     * an AppDataCache here, and dialogHelper below gets a BillsRepository.
     */
    public static void injectServiceRepository(ServiceInternetActivity paramServiceInternetActivity, AppDataCache paramServiceRepository) {
    	paramServiceInternetActivity.serviceRepository = paramServiceRepository;
   }

    public static void injectErrorBarHandler(ServiceInternetActivity paramServiceInternetActivity, ErrorBarHandler paramErrorBarHandler) {
    	paramServiceInternetActivity.errorBarHandler = paramErrorBarHandler;
   }

    public static void injectDialogHelper(ServiceInternetActivity paramServiceInternetActivity, BillsRepository paramDialogHelper) {
    	paramServiceInternetActivity.dialogHelper = paramDialogHelper;
   }

    public static void injectMenuHelper(ServiceInternetActivity paramServiceInternetActivity, LocaleManager paramMenuHelper) {
    	paramServiceInternetActivity.menuHelper = paramMenuHelper;
   }

    public static void injectInternetActivator(ServiceInternetActivity paramServiceInternetActivity, ServiceCallManager paramInternetActivator) {
    	paramServiceInternetActivity.internetActivator = paramInternetActivator;
   }

    /**
     * serviceNavigator is typed by its BillsPresenter parameter; the activity's field must be
     * visible from this package and compatible with that type for this direct assignment to
     * compile.
     */
    public static void injectServiceNavigator(ServiceInternetActivity paramServiceInternetActivity, BillsPresenter paramServiceNavigator) {
    	paramServiceInternetActivity.serviceNavigator = paramServiceNavigator;
   }

    public static void injectStringUtils(ServiceInternetActivity paramServiceInternetActivity, StringUtils paramStringUtils) {
    	paramServiceInternetActivity.stringUtils = paramStringUtils;
   }

    public static void injectSubscriptionInfo(ServiceInternetActivity paramServiceInternetActivity, SessionPreferences paramSubscriptionInfo) {
    	paramServiceInternetActivity.subscriptionInfo = paramSubscriptionInfo;
   }
}
