/*
 * Dependency-injection factory that builds a new ProviderResult from four providers. get pulls one
 * value from each provider and casts it to its dependency type, so every call creates a fresh
 * result from fresh lookups. create wraps four providers for wiring code, and newInstance builds a
 * result directly from ready values. A provider of the wrong type fails with ClassCastException
 * only when get runs.
 */
package app.core;

import javax.inject.Provider;

public final class ProviderFactory implements ad0 {
  public final Provider firstProvider;

  public final Provider secondProvider;

  public final Provider thirdProvider;

  public final Provider fourthProvider;

  public ProviderFactory(Provider firstProvider, Provider secondProvider,
      Provider thirdProvider, Provider fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public ProviderResult get() {
    return newInstance((FirstDependency) firstProvider.get(), (SecondDependency) secondProvider.get(), (ThirdDependency) thirdProvider.get(), (FourthDependency) fourthProvider.get());
  }

  public static ProviderFactory create(Provider firstProvider,
      Provider secondProvider, Provider thirdProvider,
      Provider fourthProvider) {
    return new ProviderFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  public static ProviderResult newInstance(FirstDependency first, SecondDependency second,
      ThirdDependency third, FourthDependency fourth) {
    return new ProviderResult(first, second, third, fourth);
  }
}
