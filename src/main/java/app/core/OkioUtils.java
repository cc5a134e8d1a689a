/*
 * Holds a shared java.util.logging Logger named okio.Okio and a check on AssertionError values.
 */
package app.core;

import java.util.logging.Logger;

public abstract class OkioUtils {
    public static final Logger LOGGER = Logger.getLogger("okio.Okio");

    public static final Logger getLogger() {
        return LOGGER;
    }

    public static final boolean isGetsocknameError(AssertionError error) {
        String message;
        fx0.e(error, "<this>");
        // Returns false when the error has no cause or no message. Only then is the message passed
        // to ah2.Q with the text getsockname failed.
        if (error.getCause() == null || (message = error.getMessage()) == null) {
            return false;
        }
        return ah2.Q(message, "getsockname failed", false, 2, null);
    }
}
