package app.core;

import java.util.List;

/**
 * Singleton supplier whose get returns NumericFlags.readValue() cast to int and boxed as an
 * Integer.
 */
public final class CountSupplier implements ValueSupplier {
    public static final CountSupplier INSTANCE = new CountSupplier();

    private CountSupplier() {
    }

    @Override
    public final Object get() {
        List flags = FlagRegistry.ALL;
        return (int) NumericFlags.readValue();
    }
}
