package app.core;

/**
 * A part of a screen driven by its activity or view controller. Each part overrides only the
 * hooks it needs.
 */
public interface BaseController {

    default void unlockClicks() {
    }

    default void onReady() {
    }

    default void refresh() {
    }

    default void onSectionsCleared() {
    }

    default void onDestroy() {
    }
}
