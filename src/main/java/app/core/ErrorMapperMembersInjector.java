/*
 * Sets ErrorMapper's package-private context field to the value given, with no check.
 */
package app.core;

import android.content.Context;

import dagger.MembersInjector;

public abstract class ErrorMapperMembersInjector implements MembersInjector<ErrorMapper> {
    public static void injectContext(ErrorMapper instance, Context context) {
        instance.context = context;
    }
}
