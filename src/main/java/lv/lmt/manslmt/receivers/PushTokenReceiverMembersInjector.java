/*
 * Writes PushTokenReceiver's two package-private fields directly.
 */
package lv.lmt.manslmt.receivers;

import dagger.MembersInjector;

import app.core.LoginManager;
import app.core.SessionPreferences;

public abstract class PushTokenReceiverMembersInjector implements MembersInjector<PushTokenReceiver> {
    public static void injectSessionPreferences(PushTokenReceiver instance, SessionPreferences sessionPreferences) {
        instance.sessionPreferences = sessionPreferences;
    }

    /**
     * Despite its name, this sets loginManager, the object onNewToken uses to register the token.
     */
    public static void injectAccountRepository(PushTokenReceiver instance, LoginManager loginManager) {
        instance.loginManager = loginManager;
    }
}
