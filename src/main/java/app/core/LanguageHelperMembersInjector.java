/*
 * Stores the given SessionPreferences in LanguageHelper's package-private languageStore field,
 * with no check.
 */
package app.core;

import dagger.MembersInjector;

public abstract class LanguageHelperMembersInjector implements MembersInjector<LanguageHelper> {
    public static void injectSessionPreferences(LanguageHelper instance, SessionPreferences languageStore) {
        instance.languageStore = languageStore;
    }
}
