/*
 * Wraps AppModule.provideConnect909Controller in a Factory. create and the constructor both just
 * store the module, and get defers to the static provider method on every call.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lv.lmt.manslmt.activities.service.controllers.connect.Connect909Controller;

public final class ProvideConnect909ControllerFactory implements Factory<Connect909Controller> {
    public final AppModule module;

    public ProvideConnect909ControllerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Connect909Controller get() {
        return provideConnect909Controller(module);
    }

    public static ProvideConnect909ControllerFactory create(AppModule module) {
        return new ProvideConnect909ControllerFactory(module);
    }

    public static Connect909Controller provideConnect909Controller(AppModule instance) {
        // Static, so callers holding only a module can get the controller; a null from the module
        // throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideConnect909Controller());
    }
}
