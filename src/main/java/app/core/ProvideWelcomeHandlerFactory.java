/*
 * Dagger factory returning the InjectorTarget from AppModule.provideInjectorTarget; a null result
 * throws a NullPointerException.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideWelcomeHandlerFactory implements Factory<InjectorTarget> {
    public final AppModule module;

    public ProvideWelcomeHandlerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public InjectorTarget get() {
        return provideInjectorTarget(module);
    }

    public static ProvideWelcomeHandlerFactory create(AppModule module) {
        return new ProvideWelcomeHandlerFactory(module);
    }

    /**
     * Shared by get and by direct calls from generated code, so both paths run the same null
     * check.
     */
    public static InjectorTarget provideInjectorTarget(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideInjectorTarget());
    }
}
