/*
 * Produces a BillsRepository2 from the held AppModule on every get. The factory adds nothing
 * beyond delegation and a non-null check.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBillsRepository2Factory implements Factory<BillsRepository2> {
    public final AppModule module;

    public ProvideBillsRepository2Factory(AppModule module) {
        this.module = module;
    }

    @Override
    public BillsRepository2 get() {
        return provideBillsRepository2(module);
    }

    public static ProvideBillsRepository2Factory create(AppModule module) {
        return new ProvideBillsRepository2Factory(module);
    }

    public static BillsRepository2 provideBillsRepository2(AppModule instance) {
        // If provideBillsRepository2 returns null, NullPointerException is thrown here rather than
        // later at first use.
        return Preconditions.checkNotNullFromProvides(instance.provideBillsRepository2());
    }
}
