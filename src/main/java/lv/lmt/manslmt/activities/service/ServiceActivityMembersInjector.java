/*
 * Assigns four dependencies to package-visible fields of ServiceActivity through static setters
 * that copy one reference each, without checks or side effects, so they can run in any order.
 */
package lv.lmt.manslmt.activities.service;

import dagger.MembersInjector;

import lv.lmt.manslmt.activities.service.controllers.ServiceViewController;

import app.core.AnalyticsTracker;
import app.core.LocaleManager;
import app.core.SessionPreferences;

public abstract class ServiceActivityMembersInjector implements MembersInjector<ServiceActivity> {

    public static void injectRoamingHelper(ServiceActivity instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }

    /**
     * A LocaleManager is stored as menuController; injectRoamingHelper likewise stores an
     * AnalyticsTracker and injectAppSettings a SessionPreferences.
     */
    public static void injectMenuHelper(ServiceActivity instance, LocaleManager menuController) {
        instance.menuController = menuController;
    }

    public static void injectAppSettings(ServiceActivity instance, SessionPreferences subscriberState) {
        instance.subscriberState = subscriberState;
    }

    public static void injectServiceViewController(ServiceActivity instance, ServiceViewController viewController) {
        instance.viewController = viewController;
    }
}
