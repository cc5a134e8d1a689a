/*
 * Supplies a MarkerInfoPopup by calling provideMarkerInfoPopup on the stored AppModule whenever
 * get runs, with no caching inside the factory.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContactsMapHelperFactory implements Factory<MarkerInfoPopup> {
    public final AppModule module;

    public ProvideContactsMapHelperFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public MarkerInfoPopup get() {
        return provideMarkerInfoPopup(module);
    }

    public static ProvideContactsMapHelperFactory create(AppModule module) {
        return new ProvideContactsMapHelperFactory(module);
    }

    public static MarkerInfoPopup provideMarkerInfoPopup(AppModule instance) {
        // Returns the popup from the module, or throws NullPointerException if it is null.
        return Preconditions.checkNotNullFromProvides(instance.provideMarkerInfoPopup());
    }
}
