/*
 * Supplies Connect900Controller objects for injection. The factory keeps one AppModule and on each
 * get asks provideConnect900Controller for a controller, so the module alone decides whether
 * instances are shared.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lv.lmt.manslmt.activities.service.controllers.connect.Connect900Controller;

public final class ProvideConnect900ControllerFactory implements Factory<Connect900Controller> {
    public final AppModule module;

    public ProvideConnect900ControllerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Connect900Controller get() {
        return provideConnect900Controller(module);
    }

    public static ProvideConnect900ControllerFactory create(AppModule module) {
        return new ProvideConnect900ControllerFactory(module);
    }

    public static Connect900Controller provideConnect900Controller(AppModule instance) {
        // NullPointerException is thrown if the module returns null, so callers never receive a
        // null controller.
        return Preconditions.checkNotNullFromProvides(instance.provideConnect900Controller());
    }
}
