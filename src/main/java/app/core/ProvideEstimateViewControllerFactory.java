/*
 * Supplies EstimateViewController objects. The constructor or create stores one AppModule, and
 * each get calls provideEstimateViewController on it, so reuse of a controller is decided by the
 * module.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lv.lmt.manslmt.activities.bills.controllers.EstimateViewController;

public final class ProvideEstimateViewControllerFactory implements Factory<EstimateViewController> {
    public final AppModule module;

    public ProvideEstimateViewControllerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public EstimateViewController get() {
        return provideEstimateViewController(module);
    }

    public static ProvideEstimateViewControllerFactory create(AppModule module) {
        return new ProvideEstimateViewControllerFactory(module);
    }

    public static EstimateViewController provideEstimateViewController(AppModule instance) {
        // The controller comes straight from the module, after checkNotNullFromProvides turns a
        // null into NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideEstimateViewController());
    }
}
