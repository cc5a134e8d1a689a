/*
 * Supplies a Context from AppModule.provideContext on each get call. The module is kept in a
 * public final field set once at construction.
 */
package app.core;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideApplicationContextFactory implements Factory<Context> {
    public final AppModule module;

    public ProvideApplicationContextFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext(module);
    }

    public static ProvideApplicationContextFactory create(AppModule module) {
        return new ProvideApplicationContextFactory(module);
    }

    public static Context provideContext(AppModule instance) {
        // A null context from the module makes this throw NullPointerException, so a Context
        // received through this factory is never null.
        return Preconditions.checkNotNullFromProvides(instance.provideContext());
    }
}
