package app.core;

/**
 * Declares no members. Subclasses supply all state.
 */
public abstract class BaseHolder {
}
