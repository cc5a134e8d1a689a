/*
 * Static setters that Dagger uses to fill the injected fields of a ServiceCallManager: the API
 * client, the error mapper and the data cache.
 */
package app.core;

import dagger.MembersInjector;

public abstract class ServiceCallManagerMembersInjector implements MembersInjector<ServiceCallManager> {
    public static void injectApiClient(ServiceCallManager instance, ApiClient2 api) {
        instance.api = api;
    }

    public static void injectErrorMapper(ServiceCallManager instance, ErrorMapper errorTranslator) {
        instance.errorTranslator = errorTranslator;
    }

    public static void injectAppDataCache(ServiceCallManager instance, AppDataCache serviceStore) {
        instance.serviceStore = serviceStore;
    }
}
