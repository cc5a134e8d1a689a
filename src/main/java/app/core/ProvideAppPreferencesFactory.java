/*
 * Provides AppPreferences by delegating every get to the held AppModule. create is a static
 * shorthand for the constructor, and provideAppPreferences lets code with only a module skip
 * building a factory.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lv.lmt.manslmt.utils.AppPreferences;

public final class ProvideAppPreferencesFactory implements Factory<AppPreferences> {
    public final AppModule module;

    public ProvideAppPreferencesFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public AppPreferences get() {
        return provideAppPreferences(module);
    }

    public static ProvideAppPreferencesFactory create(AppModule module) {
        return new ProvideAppPreferencesFactory(module);
    }

    public static AppPreferences provideAppPreferences(AppModule instance) {
        // Returns the module's own object, or throws NullPointerException when it is null.
        return Preconditions.checkNotNullFromProvides(instance.provideAppPreferences());
    }
}
