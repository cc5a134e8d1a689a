/*
 * Dagger factory for StringUtils that delegates to AppModule.provideStringUtils and throws a
 * NullPointerException on a null result.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lv.lmt.manslmt.utils.StringUtils;

public final class ProvideStringUtilsFactory implements Factory<StringUtils> {
    public final AppModule module;

    public ProvideStringUtilsFactory(AppModule module) {
        this.module = module;
    }

    /**
     * Each call invokes the module method again; no instance is cached here.
     */
    @Override
    public StringUtils get() {
        return provideStringUtils(module);
    }

    public static ProvideStringUtilsFactory create(AppModule module) {
        return new ProvideStringUtilsFactory(module);
    }

    public static StringUtils provideStringUtils(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideStringUtils());
    }
}
