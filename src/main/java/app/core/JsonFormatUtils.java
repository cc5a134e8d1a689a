package app.core;

public abstract class JsonFormatUtils {

    /**
     * A null format is rejected before its settings are read.
     */
    public static final JsonSettings getSettings(JsonFormat format) {
        Checks.checkNotNullParameter(format, "<this>");
        return format.getSettings();
    }
}
