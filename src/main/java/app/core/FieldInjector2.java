/*
 * Injector helper that assigns the given session preferences to the target's sessionPreferences
 * field.
 */
package app.core;

import dagger.MembersInjector;

public abstract class FieldInjector2 implements MembersInjector {
    public static void injectField(InjectorTarget injectorTarget, SessionPreferences pref) {
        injectorTarget.sessionPreferences = pref;
    }
}
