/*
 * Turns AppModule.provideConnectDenyController into a Factory of ConnectDenyController. The module
 * reference is final and public, and every get asks it again rather than remembering a result.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lv.lmt.manslmt.activities.service.controllers.connect.ConnectDenyController;

public final class ProvideConnectDenyControllerFactory implements Factory<ConnectDenyController> {
    public final AppModule module;

    public ProvideConnectDenyControllerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ConnectDenyController get() {
        return provideConnectDenyController(module);
    }

    public static ProvideConnectDenyControllerFactory create(AppModule module) {
        return new ProvideConnectDenyControllerFactory(module);
    }

    public static ConnectDenyController provideConnectDenyController(AppModule instance) {
        // Throws NullPointerException when the module returns null; otherwise the controller is
        // returned as is.
        return Preconditions.checkNotNullFromProvides(instance.provideConnectDenyController());
    }
}
