/*
 * Wraps AppModule.provideBillsNotifier in a Factory of BillsNotifier. The stored module is asked
 * afresh on every get rather than the factory holding an instance.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLoginListenerFactory implements Factory<BillsNotifier> {
    public final AppModule module;

    public ProvideLoginListenerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public BillsNotifier get() {
        return provideBillsNotifier(module);
    }

    public static ProvideLoginListenerFactory create(AppModule module) {
        return new ProvideLoginListenerFactory(module);
    }

    public static BillsNotifier provideBillsNotifier(AppModule instance) {
        // A null from the module throws NullPointerException; any BillsNotifier is returned as it
        // came.
        return Preconditions.checkNotNullFromProvides(instance.provideBillsNotifier());
    }
}
