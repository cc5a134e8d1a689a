/*
 * Makes AppModule.provideConnectionCache available as a Factory of ConnectionCache. Each get asks
 * the held module again, so whether one cache is shared depends on that method.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContactsRepositoryFactory implements Factory<ConnectionCache> {
    public final AppModule module;

    public ProvideContactsRepositoryFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ConnectionCache get() {
        return provideConnectionCache(module);
    }

    public static ProvideContactsRepositoryFactory create(AppModule module) {
        return new ProvideContactsRepositoryFactory(module);
    }

    public static ConnectionCache provideConnectionCache(AppModule instance) {
        // A null cache from the module raises NullPointerException here; otherwise the cache is
        // returned unchanged.
        return Preconditions.checkNotNullFromProvides(instance.provideConnectionCache());
    }
}
