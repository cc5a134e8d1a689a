/*
 * Exposes AppModule.provideBillsViewController as a Factory of BillsViewController and queries the
 * stored module each time get runs. Whether one controller is reused or a fresh one is built
 * depends on that module method.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lv.lmt.manslmt.activities.bills.controllers.BillsViewController;

public final class ProvideBillsViewControllerFactory implements Factory<BillsViewController> {
    public final AppModule module;

    public ProvideBillsViewControllerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public BillsViewController get() {
        return provideBillsViewController(module);
    }

    public static ProvideBillsViewControllerFactory create(AppModule module) {
        return new ProvideBillsViewControllerFactory(module);
    }

    public static BillsViewController provideBillsViewController(AppModule instance) {
        // Returns the module's controller after a null check that throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideBillsViewController());
    }
}
