/*
 * Static setters for four more BaseActivity fields: language helper, endpoints, network monitor
 * and analytics tracker. Each writes its argument directly into the instance's field with no null
 * check, so a null argument leaves that field null.
 */
package app.core;

import dagger.MembersInjector;

public abstract class BaseActivityMembersInjector implements MembersInjector<BaseActivity> {
    public static void injectLanguageHelper(BaseActivity instance, LanguageHelper languageHelper) {
        instance.languageHelper = languageHelper;
    }

    public static void injectEndpoints(BaseActivity instance, Endpoints endpoints) {
        instance.endpoints = endpoints;
    }

    public static void injectNetworkMonitor(BaseActivity instance, NetworkMonitor networkMonitor) {
        instance.networkMonitor = networkMonitor;
    }

    public static void injectAnalytics(BaseActivity instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }
}
