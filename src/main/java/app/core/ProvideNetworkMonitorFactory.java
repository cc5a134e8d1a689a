/*
 * Dagger factory supplying the IntentLauncher from AppModule.provideIntentLauncher; a null result
 * throws a NullPointerException rather than reaching the class being injected.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lv.lmt.manslmt.utils.IntentLauncher;

public final class ProvideNetworkMonitorFactory implements Factory<IntentLauncher> {
    public final AppModule module;

    public ProvideNetworkMonitorFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public IntentLauncher get() {
        return provideIntentLauncher(module);
    }

    /**
     * Same as calling the constructor: the factory only keeps the module and calls it later, on
     * each get.
     */
    public static ProvideNetworkMonitorFactory create(AppModule module) {
        return new ProvideNetworkMonitorFactory(module);
    }

    public static IntentLauncher provideIntentLauncher(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideIntentLauncher());
    }
}
