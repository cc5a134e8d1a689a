/*
 * Wraps AppModule.provideConnectRedirController so a ConnectRedirController can be fetched through
 * the Factory interface. The factory only stores the module and forwards each get to it.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lv.lmt.manslmt.activities.service.controllers.connect.ConnectRedirController;

public final class ProvideConnectRedirControllerFactory implements Factory<ConnectRedirController> {
    public final AppModule module;

    public ProvideConnectRedirControllerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ConnectRedirController get() {
        return provideConnectRedirController(module);
    }

    public static ProvideConnectRedirControllerFactory create(AppModule module) {
        return new ProvideConnectRedirControllerFactory(module);
    }

    public static ConnectRedirController provideConnectRedirController(AppModule instance) {
        // Fails with NullPointerException if the module supplies null, so no null controller
        // leaves this method.
        return Preconditions.checkNotNullFromProvides(instance.provideConnectRedirController());
    }
}
