/*
 * Dagger factory whose get() returns AppModule.provideApiClient2() through the static helper on
 * each call, caching nothing; a null from the module fails checkNotNullFromProvides with a
 * NullPointerException.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScopeProvider implements Factory<ApiClient2> {
  public final AppModule component;

  public ScopeProvider(AppModule component) {
    this.component = component;
  }

  @Override
  public ApiClient2 get() {
    return provideApiClient2(component);
  }

  public static ScopeProvider create(AppModule component) {
    return new ScopeProvider(component);
  }

  public static ApiClient2 provideApiClient2(AppModule instance) {
    return (ApiClient2) Preconditions.checkNotNullFromProvides(instance.provideApiClient2());
  }
}
