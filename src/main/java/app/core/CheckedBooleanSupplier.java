package app.core;

/**
 * Singleton supplier that returns FlagReader.isEnabled() boxed as a new Boolean object on each get
 * call.
 */
public final class CheckedBooleanSupplier implements ValueSupplier {
    public static final CheckedBooleanSupplier INSTANCE = new CheckedBooleanSupplier();

    private CheckedBooleanSupplier() {
    }

    @Override
    public final Object get() {
        return new Boolean(FlagReader.isEnabled());
    }
}
