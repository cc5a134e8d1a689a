package app.core;

/**
 * Posted when the fingerprint overlay outside Home is shown (true) or hidden (false).
 */
public class FingerprintHiddenEvent {
    public boolean shown;

    public FingerprintHiddenEvent(boolean shown) {
        this.shown = shown;
    }

    public boolean isShown() {
        return shown;
    }
}
