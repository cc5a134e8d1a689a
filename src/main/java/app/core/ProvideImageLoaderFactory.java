/*
 * Supplies an ErrorMapper from AppModule.provideErrorMapper on each get, keeping only the module
 * reference between calls.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideImageLoaderFactory implements Factory<ErrorMapper> {
    public final AppModule module;

    public ProvideImageLoaderFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ErrorMapper get() {
        return provideErrorMapper(module);
    }

    public static ProvideImageLoaderFactory create(AppModule module) {
        return new ProvideImageLoaderFactory(module);
    }

    public static ErrorMapper provideErrorMapper(AppModule instance) {
        // Returns the mapper unchanged, or throws NullPointerException when the module returns
        // null.
        return Preconditions.checkNotNullFromProvides(instance.provideErrorMapper());
    }
}
