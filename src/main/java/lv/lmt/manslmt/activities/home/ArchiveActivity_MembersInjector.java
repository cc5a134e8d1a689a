/*
 * Static setters that dependency injection uses to fill the five @Inject fields of
 * ArchiveActivity, one field per method. Each setter writes the package-private field directly,
 * which is why this class sits in the same package. Each call simply overwrites whatever the field
 * held before.
 */
package lv.lmt.manslmt.activities.home;

import dagger.MembersInjector;

import app.core.AnalyticsTracker;
import app.core.LocaleManager;
import app.core.ServiceCallManager;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.handlers.RefreshHandler;

public abstract class ArchiveActivity_MembersInjector implements MembersInjector<ArchiveActivity> {
    public static void injectLocaleManager(ArchiveActivity instance, LocaleManager localeManager) {
        instance.localeManager = localeManager;
    }

    public static void injectServiceCallManager(ArchiveActivity instance, ServiceCallManager serviceCallManager) {
        instance.serviceCallManager = serviceCallManager;
    }

    public static void injectErrorBarHandler(ArchiveActivity instance, ErrorBarHandler errorBarHandler) {
        instance.errorBarHandler = errorBarHandler;
    }

    public static void injectRefreshHandler(ArchiveActivity instance, RefreshHandler refreshHandler) {
        instance.refreshHandler = refreshHandler;
    }

    public static void injectAnalyticsTracker(ArchiveActivity instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }
}
