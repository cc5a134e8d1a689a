/*
 * Logging predicate that asks android.util.Log each time whether DEBUG level, value 3, is enabled
 * for the app's configured log tag.
 */
package app.core;

import android.util.Log;

import java.util.Objects;

public final class LoggingPolicy implements LoggablePredicate {

    public final AppContext appContext;

    public LoggingPolicy(LogSource owner, AppContext appContext) {
        this.appContext = appContext;
        Objects.requireNonNull(owner);
    }

    @Override
    public final boolean isLoggable() {
        return Log.isLoggable(this.appContext.getConfig().getLogTag(), 3);
    }
}
