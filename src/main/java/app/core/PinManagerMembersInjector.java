/*
 * Assigns a Context into the context field of a KeyboardHelper instance through one static setter.
 */
package app.core;

import android.content.Context;

import dagger.MembersInjector;

public abstract class PinManagerMembersInjector implements MembersInjector<KeyboardHelper> {
    public static void injectContext(KeyboardHelper instance, Context context) {
        instance.context = context;
    }
}
