/*
 * A single static setter placing the Android context through which ConfigLoader reads settings and
 * system services.
 */
package app.core;

import android.content.Context;

import dagger.MembersInjector;

public abstract class ConfigLoaderMembersInjector implements MembersInjector<ConfigLoader> {
    public static void injectContext(ConfigLoader instance, Context context) {
        instance.context = context;
    }
}
