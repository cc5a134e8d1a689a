/*
 * Supplies ConnectIKController through a Factory that holds one AppModule and forwards each get to
 * provideConnectIKController. The static method can also be used without an instance.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lv.lmt.manslmt.activities.service.controllers.connect.ConnectIKController;

public final class ProvideConnectIKControllerFactory implements Factory<ConnectIKController> {
    public final AppModule module;

    public ProvideConnectIKControllerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ConnectIKController get() {
        return provideConnectIKController(module);
    }

    public static ProvideConnectIKControllerFactory create(AppModule module) {
        return new ProvideConnectIKControllerFactory(module);
    }

    public static ConnectIKController provideConnectIKController(AppModule instance) {
        // Returns the module's controller, or throws NullPointerException if that controller is
        // null.
        return Preconditions.checkNotNullFromProvides(instance.provideConnectIKController());
    }
}
