/*
 * Obtains a ConfigLoader from the AppModule passed at construction whenever get is called, routing
 * through the static provideConfigLoader.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideConfigLoaderFactory implements Factory<ConfigLoader> {
    public final AppModule module;

    public ProvideConfigLoaderFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ConfigLoader get() {
        return provideConfigLoader(module);
    }

    public static ProvideConfigLoaderFactory create(AppModule module) {
        return new ProvideConfigLoaderFactory(module);
    }

    public static ConfigLoader provideConfigLoader(AppModule instance) {
        // A null ConfigLoader from the module is rejected with NullPointerException; any other
        // value passes straight through.
        return Preconditions.checkNotNullFromProvides(instance.provideConfigLoader());
    }
}
