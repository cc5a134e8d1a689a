/*
 * Wraps an AppModule so that callers holding a Factory can obtain an AnalyticsTracker2. get
 * delegates to the static provideAnalyticsTracker2, which callers can also use directly with any
 * module.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAnalyticsTracker2Factory implements Factory<AnalyticsTracker2> {
    public final AppModule module;

    public ProvideAnalyticsTracker2Factory(AppModule module) {
        this.module = module;
    }

    @Override
    public AnalyticsTracker2 get() {
        return provideAnalyticsTracker2(module);
    }

    public static ProvideAnalyticsTracker2Factory create(AppModule module) {
        return new ProvideAnalyticsTracker2Factory(module);
    }

    public static AnalyticsTracker2 provideAnalyticsTracker2(AppModule instance) {
        // A null from the module fails here with NullPointerException instead of reaching an
        // injected field.
        return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsTracker2());
    }
}
