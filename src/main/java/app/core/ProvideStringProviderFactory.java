/*
 * Dagger factory returning the BillsRepository made by AppModule.provideBillsRepository, with a
 * NullPointerException if the module yields null.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideStringProviderFactory implements Factory<BillsRepository> {
    public final AppModule module;

    public ProvideStringProviderFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public BillsRepository get() {
        return provideBillsRepository(module);
    }

    public static ProvideStringProviderFactory create(AppModule module) {
        return new ProvideStringProviderFactory(module);
    }

    /**
     * Called by get and directly by generated components; the null check runs either way.
     */
    public static BillsRepository provideBillsRepository(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideBillsRepository());
    }
}
