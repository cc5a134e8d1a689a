/*
 * Static helper that sets App's package-private analytics field, the one member App needs
 * injected.
 */
package lv.lmt.manslmt;

import dagger.MembersInjector;

import app.core.AnalyticsTracker;

public abstract class AppMembersInjector implements MembersInjector<App> {
    public static void injectAnalytics(App instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }
}
