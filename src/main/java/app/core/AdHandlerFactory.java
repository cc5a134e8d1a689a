/*
 * Dagger factory that asks the AppModule for an AdHandler on every get() call and keeps no copy;
 * checkNotNullFromProvides throws NullPointerException if the module returns null.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lv.lmt.manslmt.handlers.AdHandler;

public final class AdHandlerFactory implements Factory<AdHandler> {
    public final AppModule component;

    public AdHandlerFactory(AppModule appModule) {
        this.component = appModule;
    }

    public static AdHandlerFactory create(AppModule appModule) {
        return new AdHandlerFactory(appModule);
    }

    /**
     * Static form of get(), so a caller holding only the module gets the same non-null check.
     */
    public static AdHandler provideAdHandler(AppModule appModule) {
        return (AdHandler) Preconditions.checkNotNullFromProvides(appModule.provideAdHandler());
    }

    @Override
    public AdHandler get() {
        return provideAdHandler(this.component);
    }
}
