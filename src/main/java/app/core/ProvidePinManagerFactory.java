/*
 * Dagger factory for KeyboardHelper, delegating to AppModule.provideKeyboardHelper and throwing a
 * NullPointerException on a null result.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePinManagerFactory implements Factory<KeyboardHelper> {
    public final AppModule module;

    public ProvidePinManagerFactory(AppModule module) {
        this.module = module;
    }

    /**
     * Calls the module on every request; nothing here keeps the previous instance.
     */
    @Override
    public KeyboardHelper get() {
        return provideKeyboardHelper(module);
    }

    public static ProvidePinManagerFactory create(AppModule module) {
        return new ProvidePinManagerFactory(module);
    }

    public static KeyboardHelper provideKeyboardHelper(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideKeyboardHelper());
    }
}
