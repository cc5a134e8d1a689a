/*
 * Provides a ConnectPeriodController on each get by delegating to the static
 * provideConnectPeriodController with the AppModule kept in module. Both routes run the same null
 * check.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lv.lmt.manslmt.activities.service.controllers.connect.ConnectPeriodController;

public final class ProvideConnectPeriodControllerFactory implements Factory<ConnectPeriodController> {
    public final AppModule module;

    public ProvideConnectPeriodControllerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ConnectPeriodController get() {
        return provideConnectPeriodController(module);
    }

    public static ProvideConnectPeriodControllerFactory create(AppModule module) {
        return new ProvideConnectPeriodControllerFactory(module);
    }

    public static ConnectPeriodController provideConnectPeriodController(AppModule instance) {
        // A null from AppModule.provideConnectPeriodController raises NullPointerException; a
        // non-null controller is returned without change.
        return Preconditions.checkNotNullFromProvides(instance.provideConnectPeriodController());
    }
}
