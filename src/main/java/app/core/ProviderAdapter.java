/*
 * Dagger factory that obtains a DialogHelper from the wrapped module on each get call. The static
 * provide method can be used without a factory instance.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderAdapter implements Factory<DialogHelper> {
    public final AppModule delegate;

    public ProviderAdapter(AppModule appModule) {
        this.delegate = appModule;
    }

    public static ProviderAdapter of(AppModule appModule) {
        return new ProviderAdapter(appModule);
    }

    public static DialogHelper provide(AppModule appModule) {
        // Preconditions.checkNotNull throws NullPointerException if the module returns null, so
        // the factory never hands out null.
        return (DialogHelper) Preconditions.checkNotNull(appModule.provideDialogHelper());
    }

    @Override
    public DialogHelper get() {
        return provide(this.delegate);
    }
}
