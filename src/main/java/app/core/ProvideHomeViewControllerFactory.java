/*
 * Gives out a HomeViewController on every get by calling provideHomeViewController on the stored
 * AppModule. The static method can also be reached without creating a factory.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lv.lmt.manslmt.activities.home.controllers.HomeViewController;

public final class ProvideHomeViewControllerFactory implements Factory<HomeViewController> {
    public final AppModule module;

    public ProvideHomeViewControllerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public HomeViewController get() {
        return provideHomeViewController(module);
    }

    public static ProvideHomeViewControllerFactory create(AppModule module) {
        return new ProvideHomeViewControllerFactory(module);
    }

    public static HomeViewController provideHomeViewController(AppModule instance) {
        // A null controller from the module is turned into NullPointerException here instead of
        // being returned.
        return Preconditions.checkNotNullFromProvides(instance.provideHomeViewController());
    }
}
