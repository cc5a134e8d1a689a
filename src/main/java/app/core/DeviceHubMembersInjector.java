/*
 * Static setters for ServiceHub's API client and error mapper fields, each assigned directly from
 * its argument.
 */
package app.core;

import dagger.MembersInjector;

public abstract class DeviceHubMembersInjector implements MembersInjector<ServiceHub> {
    public static void injectApiClient(ServiceHub instance, ApiClient2 api) {
        instance.api = api;
    }

    public static void injectErrorMapper(ServiceHub instance, ErrorMapper errorMapper) {
        instance.errorMapper = errorMapper;
    }
}
