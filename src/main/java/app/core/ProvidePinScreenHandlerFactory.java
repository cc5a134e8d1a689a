/*
 * Dagger factory supplying the NetworkMonitor made by AppModule.provideNetworkMonitor, with a
 * NullPointerException if that method yields null.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePinScreenHandlerFactory implements Factory<NetworkMonitor> {
    public final AppModule module;

    public ProvidePinScreenHandlerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public NetworkMonitor get() {
        return provideNetworkMonitor(module);
    }

    public static ProvidePinScreenHandlerFactory create(AppModule module) {
        return new ProvidePinScreenHandlerFactory(module);
    }

    /**
     * Shared by get and by generated code calling it directly, so the null check applies on both
     * paths.
     */
    public static NetworkMonitor provideNetworkMonitor(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideNetworkMonitor());
    }
}
