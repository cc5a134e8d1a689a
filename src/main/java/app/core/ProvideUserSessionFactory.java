/*
 * Dagger factory supplying the SessionPreferences built by AppModule.provideSessionPreferences,
 * with a NullPointerException if the module yields null.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideUserSessionFactory implements Factory<SessionPreferences> {
    public final AppModule module;

    public ProvideUserSessionFactory(AppModule module) {
        this.module = module;
    }

    /**
     * Nothing is kept between calls; reuse of one instance depends on the module or the component.
     */
    @Override
    public SessionPreferences get() {
        return provideSessionPreferences(module);
    }

    public static ProvideUserSessionFactory create(AppModule module) {
        return new ProvideUserSessionFactory(module);
    }

    public static SessionPreferences provideSessionPreferences(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideSessionPreferences());
    }
}
