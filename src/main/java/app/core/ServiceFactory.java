/*
 * Dagger factory that asks the AppModule for a ServiceHub on each get() and keeps no copy; a null
 * from the module makes checkNotNullFromProvides throw NullPointerException.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory implements Factory<ServiceHub> {
    public final AppModule component;

    public ServiceFactory(AppModule appModule) {
        this.component = appModule;
    }

    public static ServiceFactory create(AppModule appModule) {
        return new ServiceFactory(appModule);
    }

    public static ServiceHub provideService(AppModule appModule) {
        return (ServiceHub) Preconditions.checkNotNullFromProvides(appModule.provideServiceHub());
    }

    @Override
    public ServiceHub get() {
        return provideService(this.component);
    }
}
