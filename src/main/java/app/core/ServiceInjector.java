/*
 * Static helpers that assign the api and errorParser fields of an AnalyticsTracker2 directly, one
 * field per method.
 */
package app.core;

import dagger.MembersInjector;

public abstract class ServiceInjector implements MembersInjector {

    public static void injectApi(AnalyticsTracker2 instance, ApiClient2 api) {
        instance.api = api;
    }

    public static void injectErrorParser(AnalyticsTracker2 instance, ErrorMapper parser) {
        instance.errorParser = parser;
    }
}
