/*
 * Hands out BillsCache instances by calling provideBillsCache on the AppModule stored at
 * construction, once per get, with no caching of its own.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBillsCacheFactory implements Factory<BillsCache> {
    public final AppModule module;

    public ProvideBillsCacheFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public BillsCache get() {
        return provideBillsCache(module);
    }

    public static ProvideBillsCacheFactory create(AppModule module) {
        return new ProvideBillsCacheFactory(module);
    }

    public static BillsCache provideBillsCache(AppModule instance) {
        // Throws NullPointerException if the module produced null; otherwise returns its result.
        return Preconditions.checkNotNullFromProvides(instance.provideBillsCache());
    }
}
