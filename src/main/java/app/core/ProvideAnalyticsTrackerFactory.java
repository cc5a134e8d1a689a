/*
 * Turns AppModule.provideAnalyticsTracker into a Factory. The module passed to create or to the
 * constructor is kept and queried afresh on each get.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
    public final AppModule module;

    public ProvideAnalyticsTrackerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public AnalyticsTracker get() {
        return provideAnalyticsTracker(module);
    }

    public static ProvideAnalyticsTrackerFactory create(AppModule module) {
        return new ProvideAnalyticsTrackerFactory(module);
    }

    public static AnalyticsTracker provideAnalyticsTracker(AppModule instance) {
        // Returns the module's tracker unchanged, or throws NullPointerException if it is null.
        return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsTracker());
    }
}
