/*
 * Declares a class with no members; its instances carry no state.
 */
package app.core;

public class EmptyPlaceholder {
}
