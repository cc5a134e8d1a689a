/*
 * Exposes AppModule.provideAppDataCache as a Factory of AppDataCache. Whether get returns one
 * shared cache or new ones rests wholly on that module method.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideApiServiceFactory implements Factory<AppDataCache> {
    public final AppModule module;

    public ProvideApiServiceFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public AppDataCache get() {
        return provideAppDataCache(module);
    }

    public static ProvideApiServiceFactory create(AppModule module) {
        return new ProvideApiServiceFactory(module);
    }

    public static AppDataCache provideAppDataCache(AppModule instance) {
        // Passes the cache through, or throws NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideAppDataCache());
    }
}
