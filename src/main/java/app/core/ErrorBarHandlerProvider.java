package app.core;

import lv.lmt.manslmt.handlers.ErrorBarHandler;

/**
 * Calls the module on every get(). Nothing here caches the result.
 */
public final class ErrorBarHandlerProvider implements Provider2 {
    public final AppModule component;

    public ErrorBarHandlerProvider(AppModule component) {
        this.component = component;
    }

    @Override
    public ErrorBarHandler get() {
        return provideErrorBarHandler(component);
    }

    public static ErrorBarHandlerProvider create(AppModule component) {
        return new ErrorBarHandlerProvider(component);
    }

    public static ErrorBarHandler provideErrorBarHandler(AppModule instance) {
        // The module's value passes through en1.c, and its result is cast back to ErrorBarHandler.
        return (ErrorBarHandler) en1.c(instance.provideErrorBarHandler());
    }
}
