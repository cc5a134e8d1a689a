package app.core;

import java.util.Objects;

/**
 * Runnable that applies an enabled state to a {@link MeasurementService}.
 */
public final class DeferredSetter implements Runnable {
    public final MeasurementService target;
    public final Boolean enabled;

    public DeferredSetter(MeasurementService target, Boolean enabled) {
        this.enabled = enabled;
        // Fails at construction with NullPointerException instead of later inside run.
        Objects.requireNonNull(target);
        this.target = target;

    }

    @Override
    public final void run() {
        // enabled is a boxed Boolean and may be null; true is always passed.
        target.setEnabled(enabled, true);
    }
}
