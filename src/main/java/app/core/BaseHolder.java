package app.core;

/**
 * Declares no members. Subclasses supply all state.
 * Empty base type; it adds nothing.
 */
public abstract class BaseHolder {

}
