/*
 * Dependency-injection factory for CompositeService. It holds two Providers, and each get pulls
 * one PrimaryDependency and one SecondaryDependency and passes them to newInstance, which calls
 * the constructor, so every get builds a new CompositeService. create builds the factory itself,
 * and newInstance lets callers construct a CompositeService directly without providers.
 */
package app.core;

import javax.inject.Provider;

import app.core.ad0;

public final class ProviderFactory2 implements ad0 {
  public final Provider firstProvider;
  public final Provider secondProvider;

  public ProviderFactory2(Provider firstProvider, Provider secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public CompositeService get() {
    return
          newInstance(
              (PrimaryDependency) firstProvider.get(),
              (SecondaryDependency)
                  secondProvider
                      .get());
  }

  public static ProviderFactory2 create(
      Provider firstProvider, Provider secondProvider) {
    return new ProviderFactory2(firstProvider, secondProvider);
  }

  public static CompositeService newInstance(
      PrimaryDependency firstProvider, SecondaryDependency secondProvider) {
    return new CompositeService(firstProvider, secondProvider);
  }
}
