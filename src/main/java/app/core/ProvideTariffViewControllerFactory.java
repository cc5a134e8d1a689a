/*
 * Dagger factory that hands out the TariffViewController built by
 * AppModule.provideTariffViewController, throwing a NullPointerException if the module returns
 * null.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lv.lmt.manslmt.activities.tariff.controllers.TariffViewController;

public final class ProvideTariffViewControllerFactory implements Factory<TariffViewController> {
    /**
     * Set once in the constructor and read on every get call.
     */
    public final AppModule module;

    public ProvideTariffViewControllerFactory(AppModule module) {
        this.module = module;
    }

    /**
     * Asks the module on every call, so each injection may get a different controller unless the
     * module reuses one.
     */
    @Override
    public TariffViewController get() {
        return provideTariffViewController(module);
    }

    public static ProvideTariffViewControllerFactory create(AppModule module) {
        return new ProvideTariffViewControllerFactory(module);
    }

    public static TariffViewController provideTariffViewController(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideTariffViewController());
    }
}
