/*
 * Supplies a LoginManager by asking the stored AppModule on every get call. Nothing is cached
 * here, so whether instances are shared depends on the module method.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAccountRepositoryFactory implements Factory<LoginManager> {
    public final AppModule module;

    public ProvideAccountRepositoryFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public LoginManager get() {
        return provideLoginManager(module);
    }

    public static ProvideAccountRepositoryFactory create(AppModule module) {
        return new ProvideAccountRepositoryFactory(module);
    }

    public static LoginManager provideLoginManager(AppModule instance) {
        // Hands back the module's value, or throws NullPointerException if provideLoginManager
        // returned null.
        return Preconditions.checkNotNullFromProvides(instance.provideLoginManager());
    }
}
