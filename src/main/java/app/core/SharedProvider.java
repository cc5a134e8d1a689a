/*
 * Exposes one shared instance whose get returns the value from a wrapped ProviderImpl. isEnabled
 * reads that value's flag through the singleton.
 */
package app.core;

public final class SharedProvider implements Provider3 {

  public static final SharedProvider INSTANCE = new SharedProvider();
  public final Provider3 provider = Providers.wrap(new ProviderImpl());

  public static boolean isEnabled() {
    return INSTANCE.get().isEnabled();
  }

  @Override
  public final ProvidedValue get() {
    return (ProvidedValue) provider.get();
  }
}
