package app.core;

/**
 * Setting holding a string value.
 */
public final class StringSetting extends Setting {
    // The trust argument is ignored: the setting is always created as trusted.
    public StringSetting(SettingsGroup namespace, String name, String value, boolean isTrusted) {
        // Every instance is trusted whatever isTrusted says, and the last argument is always null.
        super(namespace, name, value, true, null);
    }

    // Returns the value if it is a string, otherwise null.
    @Override
    public final Object parseValue(Object raw) {
        // Does no conversion: numbers and other non-string values give null.
        return raw instanceof String ? (String) raw : null;
    }
}
