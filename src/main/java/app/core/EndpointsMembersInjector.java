/*
 * Sets the five injected fields of Endpoints through static methods, one field per method, each
 * assigning its argument as given with no null check. They can write the package-private fields
 * because they share the app.core package. injectAccountRepository fills loginManager.
 */
package app.core;

import android.content.Context;

import dagger.MembersInjector;

public abstract class EndpointsMembersInjector implements MembersInjector<Endpoints> {
    public static void injectContext(Endpoints instance, Context context) {
        instance.context = context;
    }

    public static void injectSessionPreferences(Endpoints instance, SessionPreferences sessionPreferences) {
        instance.sessionPreferences = sessionPreferences;
    }

    public static void injectApiClient(Endpoints instance, ApiClient2 apiClient) {
        instance.apiClient = apiClient;
    }

    public static void injectAppDataCache(Endpoints instance, AppDataCache dataCache) {
        instance.dataCache = dataCache;
    }

    public static void injectAccountRepository(Endpoints instance, LoginManager loginManager) {
        instance.loginManager = loginManager;
    }
}
