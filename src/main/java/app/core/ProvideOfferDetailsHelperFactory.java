/*
 * Dagger factory that obtains a CrashReporter2 from AppModule.provideCrashReporter2 and refuses a
 * null result by throwing a NullPointerException.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideOfferDetailsHelperFactory implements Factory<CrashReporter2> {
    public final AppModule module;

    public ProvideOfferDetailsHelperFactory(AppModule module) {
        this.module = module;
    }

    /**
     * Each call reaches the module again; a single shared instance depends on the module or the
     * component.
     */
    @Override
    public CrashReporter2 get() {
        return provideCrashReporter2(module);
    }

    public static ProvideOfferDetailsHelperFactory create(AppModule module) {
        return new ProvideOfferDetailsHelperFactory(module);
    }

    public static CrashReporter2 provideCrashReporter2(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideCrashReporter2());
    }
}
