/*
 * Dagger factory for ErrorBarHandler: get() delegates to the static provideErrorBarHandler, which
 * asks the held AppModule for a handler on every call, so this class caches nothing and a null
 * from the module fails checkNotNullFromProvides.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lv.lmt.manslmt.handlers.ErrorBarHandler;

public final class ErrorBarHandlerProvider implements Factory<ErrorBarHandler> {
    public final AppModule component;

    public ErrorBarHandlerProvider(AppModule component) {
        this.component = component;
    }

    @Override
    public ErrorBarHandler get() {
        return provideErrorBarHandler(component);
    }

    /**
     * Static alternative to the constructor; both only store the module.
     */
    public static ErrorBarHandlerProvider create(AppModule component) {
        return new ErrorBarHandlerProvider(component);
    }

    public static ErrorBarHandler provideErrorBarHandler(AppModule instance) {
        // The module's value passes the null check, and its result is cast back to ErrorBarHandler.
        return (ErrorBarHandler) Preconditions.checkNotNullFromProvides(instance.provideErrorBarHandler());
    }
}
