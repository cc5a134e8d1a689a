/*
 * Dagger factory that yields Endpoints by calling AppModule.provideEndpoints on every get. A null
 * from the module fails in checkNotNullFromProvides instead of being returned.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory2 implements Factory<Endpoints> {
   public final AppModule provider;

   public ServiceFactory2(AppModule provider) {
      this.provider = provider;
   }

   @Override
   public Endpoints get() {
      return ServiceFactory2.provide(this.provider);
   }

   public static Endpoints provide(AppModule instance) {
      return (Endpoints)Preconditions.checkNotNullFromProvides(instance.provideEndpoints());
   }

   public static ServiceFactory2 create(AppModule instance) {
      return new ServiceFactory2(instance);
   }
}
