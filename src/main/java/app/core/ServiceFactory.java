package app.core;

public final class ServiceFactory implements Provider2 {
    public final AppModule component;

    public ServiceFactory(AppModule appModule) {
        this.component = appModule;
    }

    public static ServiceFactory create(AppModule appModule) {
        return new ServiceFactory(appModule);
    }

    public static ServiceHub provideService(AppModule appModule) {
        return (ServiceHub) ProviderUtils.checkNotNullFromProvides(appModule.provideServiceHub());
    }

    @Override
    public ServiceHub get() {
        return provideService(this.component);
    }
}
