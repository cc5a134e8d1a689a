/*
 * Static helpers that each assign one dependency directly to a field of an ApiClient2, with no
 * null check and no required order between them. The field written follows the parameter type, not
 * the method name: for example, injectBus stores the ConfigLoader in networkStatus.
 */
package app.core;

import android.content.Context;

import dagger.MembersInjector;

import lv.lmt.manslmt.utils.AppPreferences;

public abstract class ActivityMembersInjector implements MembersInjector {

    public static void injectRepository(ApiClient2 apiClient, LanguageHelper languageHelper) {
        apiClient.languageProvider = languageHelper;
    }

    public static void injectBus(ApiClient2 apiClient, ConfigLoader configLoader) {
        apiClient.networkStatus = configLoader;
    }

    public static void injectPreferences(ApiClient2 apiClient, AppPreferences appPreferences) {
        apiClient.preferences = appPreferences;
    }

    public static void injectClient(ApiClient2 apiClient, SessionPreferences sessionPreferences) {
        apiClient.tokenStore = sessionPreferences;
    }

    public static void injectContext(ApiClient2 apiClient, Context context) {
        apiClient.context = context;
    }
}
