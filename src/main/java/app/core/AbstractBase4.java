/*
 * Declares an empty abstract base class with no members or behavior.
 */
package app.core;

public abstract class AbstractBase4 {
}
