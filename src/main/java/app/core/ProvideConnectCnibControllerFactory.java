/*
 * Delivers a ConnectCnibController from the held AppModule on every get call, adding only a
 * non-null check to what provideConnectCnibController returns.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lv.lmt.manslmt.activities.service.controllers.connect.ConnectCnibController;

public final class ProvideConnectCnibControllerFactory implements Factory<ConnectCnibController> {
    public final AppModule module;

    public ProvideConnectCnibControllerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ConnectCnibController get() {
        return provideConnectCnibController(module);
    }

    public static ProvideConnectCnibControllerFactory create(AppModule module) {
        return new ProvideConnectCnibControllerFactory(module);
    }

    public static ConnectCnibController provideConnectCnibController(AppModule instance) {
        // The module's return value is checked here: null throws NullPointerException, and any
        // controller is returned unchanged.
        return Preconditions.checkNotNullFromProvides(instance.provideConnectCnibController());
    }
}
