/*
 * Yields a ConnectGPRSController each time get runs by calling provideConnectGPRSController on the
 * stored AppModule. No state besides the module is kept, so repeated gets behave as the module
 * dictates.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lv.lmt.manslmt.activities.service.controllers.connect.ConnectGPRSController;

public final class ProvideConnectGPRSControllerFactory implements Factory<ConnectGPRSController> {
    public final AppModule module;

    public ProvideConnectGPRSControllerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ConnectGPRSController get() {
        return provideConnectGPRSController(module);
    }

    public static ProvideConnectGPRSControllerFactory create(AppModule module) {
        return new ProvideConnectGPRSControllerFactory(module);
    }

    public static ConnectGPRSController provideConnectGPRSController(AppModule instance) {
        // The static path used by get; it rejects a null controller with NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideConnectGPRSController());
    }
}
