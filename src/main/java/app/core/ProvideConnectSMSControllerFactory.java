/*
 * Supplies ConnectSMSController objects by forwarding every get to provideConnectSMSController on
 * the AppModule stored at construction. That module method decides whether an instance is reused.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lv.lmt.manslmt.activities.service.controllers.connect.ConnectSMSController;

public final class ProvideConnectSMSControllerFactory implements Factory<ConnectSMSController> {
    public final AppModule module;

    public ProvideConnectSMSControllerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ConnectSMSController get() {
        return provideConnectSMSController(module);
    }

    public static ProvideConnectSMSControllerFactory create(AppModule module) {
        return new ProvideConnectSMSControllerFactory(module);
    }

    public static ConnectSMSController provideConnectSMSController(AppModule instance) {
        // The module's result passes through a null check that throws NullPointerException on
        // null.
        return Preconditions.checkNotNullFromProvides(instance.provideConnectSMSController());
    }
}
