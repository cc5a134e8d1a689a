package app.core;

public final class TrackerFactory implements Provider2 {
    public final AppModule component;

    public TrackerFactory(AppModule appModule) {
        this.component = appModule;
    }

    public static TrackerFactory create(AppModule appModule) {
        return new TrackerFactory(appModule);
    }

    public static ApiClient provideTracker(AppModule appModule) {
        return (ApiClient) ProviderUtils.checkNotNullFromProvides(appModule.provideApiClient());
    }

    @Override
    public ApiClient get() {
        return provideTracker(this.component);
    }
}
