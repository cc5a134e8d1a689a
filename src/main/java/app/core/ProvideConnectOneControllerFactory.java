/*
 * Exposes AppModule.provideConnectOneController as a Factory of ConnectOneController. The held
 * module is queried again on every get, with nothing cached in the factory.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lv.lmt.manslmt.activities.service.controllers.connect.ConnectOneController;

public final class ProvideConnectOneControllerFactory implements Factory<ConnectOneController> {
    public final AppModule module;

    public ProvideConnectOneControllerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ConnectOneController get() {
        return provideConnectOneController(module);
    }

    public static ProvideConnectOneControllerFactory create(AppModule module) {
        return new ProvideConnectOneControllerFactory(module);
    }

    public static ConnectOneController provideConnectOneController(AppModule instance) {
        // Hands the controller back unchanged, or throws NullPointerException if the module
        // returned null.
        return Preconditions.checkNotNullFromProvides(instance.provideConnectOneController());
    }
}
