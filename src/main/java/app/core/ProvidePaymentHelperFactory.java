/*
 * Dagger factory producing the LocaleManager from AppModule.provideLocaleManager; a null result
 * raises a NullPointerException.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePaymentHelperFactory implements Factory<LocaleManager> {
    public final AppModule module;

    public ProvidePaymentHelperFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public LocaleManager get() {
        return provideLocaleManager(module);
    }

    public static ProvidePaymentHelperFactory create(AppModule module) {
        return new ProvidePaymentHelperFactory(module);
    }

    /**
     * Used both by get and by components that skip the factory object; both paths run the same
     * null check.
     */
    public static LocaleManager provideLocaleManager(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideLocaleManager());
    }
}
