/*
 * Dagger factory supplying the SettingsRequestManager from
 * AppModule.provideSettingsRequestManager; a null result is rejected with a NullPointerException.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSettingsRepositoryFactory implements Factory<SettingsRequestManager> {
    public final AppModule module;

    public ProvideSettingsRepositoryFactory(AppModule module) {
        this.module = module;
    }

    /**
     * Every call goes back to the module; this factory stores no instance of its own.
     */
    @Override
    public SettingsRequestManager get() {
        return provideSettingsRequestManager(module);
    }

    public static ProvideSettingsRepositoryFactory create(AppModule module) {
        return new ProvideSettingsRepositoryFactory(module);
    }

    public static SettingsRequestManager provideSettingsRequestManager(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideSettingsRequestManager());
    }
}
