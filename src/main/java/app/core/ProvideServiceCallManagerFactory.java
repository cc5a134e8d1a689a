/*
 * Dagger factory providing the ServiceCallManager built by AppModule.provideServiceCallManager,
 * rejecting a null result with a NullPointerException.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideServiceCallManagerFactory implements Factory<ServiceCallManager> {
    public final AppModule module;

    public ProvideServiceCallManagerFactory(AppModule module) {
        this.module = module;
    }

    /**
     * No caching: every call produces whatever the module method returns at that moment.
     */
    @Override
    public ServiceCallManager get() {
        return provideServiceCallManager(module);
    }

    public static ProvideServiceCallManagerFactory create(AppModule module) {
        return new ProvideServiceCallManagerFactory(module);
    }

    public static ServiceCallManager provideServiceCallManager(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideServiceCallManager());
    }
}
