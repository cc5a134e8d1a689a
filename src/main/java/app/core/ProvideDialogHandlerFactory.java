/*
 * Exposes AppModule.provideFingerprintController as a Factory of FingerprintController. get
 * re-queries the stored module on every call and keeps no result between calls.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDialogHandlerFactory implements Factory<FingerprintController> {
    public final AppModule module;

    public ProvideDialogHandlerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public FingerprintController get() {
        return provideFingerprintController(module);
    }

    public static ProvideDialogHandlerFactory create(AppModule module) {
        return new ProvideDialogHandlerFactory(module);
    }

    public static FingerprintController provideFingerprintController(AppModule instance) {
        // If the module returns null this throws NullPointerException; otherwise it returns the
        // controller unchanged.
        return Preconditions.checkNotNullFromProvides(instance.provideFingerprintController());
    }
}
