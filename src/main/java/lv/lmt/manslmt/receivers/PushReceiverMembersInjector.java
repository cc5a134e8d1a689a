/*
 * Sets PushReceiver's injected field by direct assignment, which needs the same package as
 * PushTokenReceiver.
 */
package lv.lmt.manslmt.receivers;

import dagger.MembersInjector;

import app.core.SessionPreferences;

public abstract class PushReceiverMembersInjector implements MembersInjector<PushReceiver> {
    public static void injectSessionPreferences(PushReceiver instance, SessionPreferences sessionPreferences) {
        instance.sessionPreferences = sessionPreferences;
    }
}
