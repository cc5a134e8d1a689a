/*
 * Static setter that Dagger uses to place the AppPreferences into the preferences field of a
 * SessionPreferences instance.
 */
package app.core;

import dagger.MembersInjector;

import lv.lmt.manslmt.utils.AppPreferences;

public abstract class SessionPreferencesMembersInjector implements MembersInjector<SessionPreferences> {
    public static void injectAppPreferences(SessionPreferences instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }
}
