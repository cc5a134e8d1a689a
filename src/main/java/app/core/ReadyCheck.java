package app.core;

/**
 * A single query for whether something is ready.
 */
public interface ReadyCheck {
    boolean isReady();
}
