/*
 * Provides an ImageCache by forwarding each get to provideImageCache on the AppModule captured at
 * construction. The factory stores nothing else.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideHomeMessagesHandlerFactory implements Factory<ImageCache> {
    public final AppModule module;

    public ProvideHomeMessagesHandlerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ImageCache get() {
        return provideImageCache(module);
    }

    public static ProvideHomeMessagesHandlerFactory create(AppModule module) {
        return new ProvideHomeMessagesHandlerFactory(module);
    }

    public static ImageCache provideImageCache(AppModule instance) {
        // Throws NullPointerException if the module hands back null; otherwise returns the cache.
        return Preconditions.checkNotNullFromProvides(instance.provideImageCache());
    }
}
