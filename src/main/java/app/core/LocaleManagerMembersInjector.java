/*
 * Fills LocaleManager's three injected fields (stringUtils, context and sessionPreferences)
 * through static setters that each assign their argument directly. They reach the package-private
 * fields by sharing the app.core package.
 */
package app.core;

import android.content.Context;

import dagger.MembersInjector;

import lv.lmt.manslmt.utils.StringUtils;

public abstract class LocaleManagerMembersInjector implements MembersInjector<LocaleManager> {
    public static void injectStringUtils(LocaleManager instance, StringUtils stringUtils) {
        instance.stringUtils = stringUtils;
    }

    public static void injectContext(LocaleManager instance, Context context) {
        instance.context = context;
    }

    public static void injectSessionPreferences(LocaleManager instance, SessionPreferences sessionPreferences) {
        instance.sessionPreferences = sessionPreferences;
    }
}
