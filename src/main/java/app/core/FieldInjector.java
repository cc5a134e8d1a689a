/*
 * Static setters that assign each injected dependency to one field of a LoginManager instance.
 * Parameter names and field names differ, so the assignment line, not the name, shows which field
 * each setter fills.
 */
package app.core;

import android.content.Context;

import dagger.MembersInjector;

public abstract class FieldInjector implements MembersInjector<LoginManager> {

    public static void injectDispatcher(LoginManager instance, ApiClient2 dispatcher) {
        instance.retrofit = dispatcher;
    }

    public static void injectLogger(LoginManager instance, SecurityChecker logger) {
        instance.progressTracker = logger;
    }

    public static void injectContext(LoginManager instance, Context context) {
        instance.context = context;
    }

    public static void injectPreferences(LoginManager instance, ErrorMapper preferences) {
        instance.errorMapper = preferences;
    }

    public static void injectRepository(LoginManager instance, ConfigLoader repository) {
        instance.deviceInfo = repository;
    }

    public static void injectAnalytics(LoginManager instance, SessionPreferences analytics) {
        instance.prefs = analytics;
    }
}
