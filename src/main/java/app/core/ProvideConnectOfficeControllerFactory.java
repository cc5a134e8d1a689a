/*
 * Gives out ConnectOfficeController objects. create or the constructor fixes the AppModule, and
 * get calls provideConnectOfficeController on it each time, so sharing or recreating controllers
 * is the module's choice.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lv.lmt.manslmt.activities.service.controllers.connect.ConnectOfficeController;

public final class ProvideConnectOfficeControllerFactory implements Factory<ConnectOfficeController> {
    public final AppModule module;

    public ProvideConnectOfficeControllerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ConnectOfficeController get() {
        return provideConnectOfficeController(module);
    }

    public static ProvideConnectOfficeControllerFactory create(AppModule module) {
        return new ProvideConnectOfficeControllerFactory(module);
    }

    public static ConnectOfficeController provideConnectOfficeController(AppModule instance) {
        // A null from the module throws NullPointerException here instead of being handed to the
        // injection target.
        return Preconditions.checkNotNullFromProvides(instance.provideConnectOfficeController());
    }
}
