/*
 * Static setters for ConnectionCache's API client, error mapper and data cache. All three must be
 * set before load, loadMessages or sendMessage runs, since each of those uses them.
 */
package app.core;

import dagger.MembersInjector;

public abstract class ContactsRepositoryMembersInjector implements MembersInjector<ConnectionCache> {
    public static void injectApiClient(ConnectionCache instance, ApiClient2 api) {
        instance.api = api;
    }

    public static void injectErrorMapper(ConnectionCache instance, ErrorMapper errorMapper) {
        instance.errorMapper = errorMapper;
    }

    public static void injectAppDataCache(ConnectionCache instance, AppDataCache cache) {
        instance.cache = cache;
    }
}
