/*
 * Stores the given SessionPreferences in BillsNotifier's package-private sessionPreferences field,
 * assigning it directly.
 */
package app.core;

import dagger.MembersInjector;

public abstract class LoginListenerMembersInjector implements MembersInjector<BillsNotifier> {
    public static void injectSessionPreferences(BillsNotifier instance, SessionPreferences sessionPreferences) {
        instance.sessionPreferences = sessionPreferences;
    }
}
