/*
 * Dagger factory that returns the AppModule's ApiClient on each get() and keeps no copy;
 * checkNotNullFromProvides throws NullPointerException if the module gives null.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackerFactory implements Factory<ApiClient> {
    public final AppModule component;

    public TrackerFactory(AppModule appModule) {
        this.component = appModule;
    }

    public static TrackerFactory create(AppModule appModule) {
        return new TrackerFactory(appModule);
    }

    public static ApiClient provideTracker(AppModule appModule) {
        return (ApiClient) Preconditions.checkNotNullFromProvides(appModule.provideApiClient());
    }

    @Override
    public ApiClient get() {
        return provideTracker(this.component);
    }
}
