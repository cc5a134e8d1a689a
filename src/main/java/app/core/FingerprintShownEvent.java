package app.core;

/**
 * Posted when the fingerprint overlay on Home is shown (true) or hidden (false).
 */
public class FingerprintShownEvent {
    public boolean shown;

    public FingerprintShownEvent(boolean shown) {
        this.shown = shown;
    }

    public boolean isShown() {
        return shown;
    }
}
