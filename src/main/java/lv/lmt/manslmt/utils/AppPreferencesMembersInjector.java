/*
 * Sets AppPreferences' package-private preferences field, which every read and write of
 * AppPreferences then uses.
 */
package lv.lmt.manslmt.utils;

import android.content.SharedPreferences;

import dagger.MembersInjector;

public abstract class AppPreferencesMembersInjector implements MembersInjector<AppPreferences> {
    public static void injectPreferences(AppPreferences instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }
}
