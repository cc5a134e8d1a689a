package app.core;

/**
 * Each get() asks the module again for an ApiClient2.
 */
public final class ScopeProvider implements Provider2 {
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
    return (ApiClient2) en1.c(instance.provideApiClient2());
  }
}
