/*
 * Declares an abstract class with no members, so it can only be subclassed.
 */
package app.core;

public abstract class AbstractBase3 {
}
