/*
 * Dagger factory for PinLauncher that defers to AppModule.providePinLauncher each time get is
 * called, rejecting a null result with a NullPointerException.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideNotificationsServiceFactory implements Factory<PinLauncher> {
    public final AppModule module;

    public ProvideNotificationsServiceFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public PinLauncher get() {
        return providePinLauncher(module);
    }

    public static ProvideNotificationsServiceFactory create(AppModule module) {
        return new ProvideNotificationsServiceFactory(module);
    }

    /**
     * The static form lets generated components call the module directly without creating a
     * factory object.
     */
    public static PinLauncher providePinLauncher(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providePinLauncher());
    }
}
