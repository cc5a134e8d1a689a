package app.core;

/**
 * Empty base type; it adds nothing.
 */
public abstract class BaseHolder {

}
