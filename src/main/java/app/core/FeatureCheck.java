package app.core;

/**
 * Interface for objects that report whether something is enabled and supported.
 */
public interface FeatureCheck {
    boolean isEnabled();

    boolean isSupported();
}
