/*
 * Dagger factory producing the VersionUpdateDialog from AppModule.provideVersionUpdateDialog; a
 * null result raises a NullPointerException.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideUserNoticeHandlerFactory implements Factory<VersionUpdateDialog> {
    public final AppModule module;

    public ProvideUserNoticeHandlerFactory(AppModule module) {
        this.module = module;
    }

    /**
     * Delegates to the static method, so each request runs the module method again with no
     * caching.
     */
    @Override
    public VersionUpdateDialog get() {
        return provideVersionUpdateDialog(module);
    }

    public static ProvideUserNoticeHandlerFactory create(AppModule module) {
        return new ProvideUserNoticeHandlerFactory(module);
    }

    public static VersionUpdateDialog provideVersionUpdateDialog(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideVersionUpdateDialog());
    }
}
