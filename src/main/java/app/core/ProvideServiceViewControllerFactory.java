/*
 * Dagger factory that hands out the ServiceViewController built by
 * AppModule.provideServiceViewController, failing with a NullPointerException if the module
 * returns null.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lv.lmt.manslmt.activities.service.controllers.ServiceViewController;

public final class ProvideServiceViewControllerFactory implements Factory<ServiceViewController> {
    /**
     * The module is set once in the constructor and used on every get call.
     */
    public final AppModule module;

    public ProvideServiceViewControllerFactory(AppModule module) {
        this.module = module;
    }

    /**
     * Asks the module on every call, so each injection may get a different controller unless the
     * module reuses one.
     */
    @Override
    public ServiceViewController get() {
        return provideServiceViewController(module);
    }

    public static ProvideServiceViewControllerFactory create(AppModule module) {
        return new ProvideServiceViewControllerFactory(module);
    }

    public static ServiceViewController provideServiceViewController(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideServiceViewController());
    }
}
