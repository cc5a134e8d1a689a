/*
 * Dagger factory returning the PermissionHelper from AppModule.providePermissionHelper; a null
 * result throws a NullPointerException.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideServiceHelperFactory implements Factory<PermissionHelper> {
    public final AppModule module;

    public ProvideServiceHelperFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public PermissionHelper get() {
        return providePermissionHelper(module);
    }

    public static ProvideServiceHelperFactory create(AppModule module) {
        return new ProvideServiceHelperFactory(module);
    }

    /**
     * Static entry point used by get and directly by components; both paths run the same null
     * check.
     */
    public static PermissionHelper providePermissionHelper(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providePermissionHelper());
    }
}
