/*
 * Produces a SecurityChecker from the held AppModule on each get. It goes through the static
 * provideSecurityChecker, which callers may also invoke directly with a module.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDataStoreFactory implements Factory<SecurityChecker> {
    public final AppModule module;

    public ProvideDataStoreFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public SecurityChecker get() {
        return provideSecurityChecker(module);
    }

    public static ProvideDataStoreFactory create(AppModule module) {
        return new ProvideDataStoreFactory(module);
    }

    public static SecurityChecker provideSecurityChecker(AppModule instance) {
        // A null from the module throws NullPointerException; a non-null checker is returned.
        return Preconditions.checkNotNullFromProvides(instance.provideSecurityChecker());
    }
}
