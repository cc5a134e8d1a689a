/*
 * Provides ConnectCostController instances through the Factory interface. Each get is delegated to
 * AppModule.provideConnectCostController on the module captured at construction.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lv.lmt.manslmt.activities.service.controllers.connect.ConnectCostController;

public final class ProvideConnectCostControllerFactory implements Factory<ConnectCostController> {
    public final AppModule module;

    public ProvideConnectCostControllerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ConnectCostController get() {
        return provideConnectCostController(module);
    }

    public static ProvideConnectCostControllerFactory create(AppModule module) {
        return new ProvideConnectCostControllerFactory(module);
    }

    public static ConnectCostController provideConnectCostController(AppModule instance) {
        // Going through checkNotNullFromProvides means a null from the module surfaces as
        // NullPointerException at this call.
        return Preconditions.checkNotNullFromProvides(instance.provideConnectCostController());
    }
}
