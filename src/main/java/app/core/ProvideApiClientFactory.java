/*
 * Yields a ViewAnimator from the stored AppModule each time get is called. It goes through the
 * static provideViewAnimator, which also serves callers without a factory instance.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideApiClientFactory implements Factory<ViewAnimator> {
    public final AppModule module;

    public ProvideApiClientFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ViewAnimator get() {
        return provideViewAnimator(module);
    }

    public static ProvideApiClientFactory create(AppModule module) {
        return new ProvideApiClientFactory(module);
    }

    public static ViewAnimator provideViewAnimator(AppModule instance) {
        // A null from provideViewAnimator raises NullPointerException rather than being returned.
        return Preconditions.checkNotNullFromProvides(instance.provideViewAnimator());
    }
}
