/*
 * Dagger factory that returns the RefreshHandler from AppModule.provideRefreshHandler, throwing a
 * NullPointerException instead of passing on a null.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lv.lmt.manslmt.handlers.RefreshHandler;

public final class ProvideRefreshHandlerFactory implements Factory<RefreshHandler> {
    public final AppModule module;

    public ProvideRefreshHandlerFactory(AppModule module) {
        this.module = module;
    }

    /**
     * Each get runs the module method again; whether callers share one handler depends on the
     * module or the component.
     */
    @Override
    public RefreshHandler get() {
        return provideRefreshHandler(module);
    }

    public static ProvideRefreshHandlerFactory create(AppModule module) {
        return new ProvideRefreshHandlerFactory(module);
    }

    public static RefreshHandler provideRefreshHandler(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideRefreshHandler());
    }
}
