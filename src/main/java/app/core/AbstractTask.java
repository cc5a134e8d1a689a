/*
 * Declares an abstract implementation of Task that adds no members of its own.
 */
package app.core;

public abstract class AbstractTask implements Task {
}
