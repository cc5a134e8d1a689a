package app.core;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

/**
 * Not scoped: the component calls providePreferences directly on every injection.
 */
public final class ProvidePreferencesFactory {
    public static SharedPreferences providePreferences(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences());
    }
}
