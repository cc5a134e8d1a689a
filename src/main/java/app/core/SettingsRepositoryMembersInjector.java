/*
 * Static setters that Dagger uses to fill the four injected fields of a SettingsRequestManager:
 * API client, error mapper, data cache and session preferences. Each one only assigns its field,
 * so the order of the calls does not matter.
 */
package app.core;

import dagger.MembersInjector;

public abstract class SettingsRepositoryMembersInjector implements MembersInjector<SettingsRequestManager> {
    public static void injectApiClient(SettingsRequestManager instance, ApiClient2 apiProvider) {
        instance.apiProvider = apiProvider;
    }

    public static void injectErrorMapper(SettingsRequestManager instance, ErrorMapper errorMapper) {
        instance.errorMapper = errorMapper;
    }

    public static void injectAppDataCache(SettingsRequestManager instance, AppDataCache settingsStorage) {
        instance.settingsStorage = settingsStorage;
    }

    public static void injectSessionPreferences(SettingsRequestManager instance, SessionPreferences preferences) {
        instance.preferences = preferences;
    }
}
