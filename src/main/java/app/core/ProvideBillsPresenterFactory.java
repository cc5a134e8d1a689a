/*
 * Makes AppModule.provideBillsPresenter available as a Factory of BillsPresenter. get and the
 * static provideBillsPresenter share one path, so both go through the same null check.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBillsPresenterFactory implements Factory<BillsPresenter> {
    public final AppModule module;

    public ProvideBillsPresenterFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public BillsPresenter get() {
        return provideBillsPresenter(module);
    }

    public static ProvideBillsPresenterFactory create(AppModule module) {
        return new ProvideBillsPresenterFactory(module);
    }

    public static BillsPresenter provideBillsPresenter(AppModule instance) {
        // Returns the presenter, or throws NullPointerException when it is null.
        return Preconditions.checkNotNullFromProvides(instance.provideBillsPresenter());
    }
}
