/*
 * Delivers a ConnectSSRController from the held AppModule each time get is called. The static
 * provideConnectSSRController makes the actual call and null check, and get simply supplies
 * module.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lv.lmt.manslmt.activities.service.controllers.connect.ConnectSSRController;

public final class ProvideConnectSSRControllerFactory implements Factory<ConnectSSRController> {
    public final AppModule module;

    public ProvideConnectSSRControllerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ConnectSSRController get() {
        return provideConnectSSRController(module);
    }

    public static ProvideConnectSSRControllerFactory create(AppModule module) {
        return new ProvideConnectSSRControllerFactory(module);
    }

    public static ConnectSSRController provideConnectSSRController(AppModule instance) {
        // Throws NullPointerException when the module returns null; otherwise returns its
        // controller.
        return Preconditions.checkNotNullFromProvides(instance.provideConnectSSRController());
    }
}
