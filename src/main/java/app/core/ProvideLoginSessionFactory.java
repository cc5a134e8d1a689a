/*
 * Dagger factory that hands out the LanguageHelper built by AppModule.provideLanguageHelper; a
 * null from the module becomes a NullPointerException instead of being injected.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLoginSessionFactory implements Factory<LanguageHelper> {
    public final AppModule module;

    public ProvideLoginSessionFactory(AppModule module) {
        this.module = module;
    }

    /**
     * Nothing is cached here: every call asks the module again, so reuse depends on the module
     * method.
     */
    @Override
    public LanguageHelper get() {
        return provideLanguageHelper(module);
    }

    public static ProvideLoginSessionFactory create(AppModule module) {
        return new ProvideLoginSessionFactory(module);
    }

    public static LanguageHelper provideLanguageHelper(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideLanguageHelper());
    }
}
