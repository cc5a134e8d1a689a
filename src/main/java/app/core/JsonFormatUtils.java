/*
 * Static helper returning a Json instance's configuration after a null check on the format.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonConfiguration;

public abstract class JsonFormatUtils {

    public static final JsonConfiguration getSettings(Json format) {
        Intrinsics.checkNotNullParameter(format, "<this>");
        return format.getConfiguration();
    }
}
