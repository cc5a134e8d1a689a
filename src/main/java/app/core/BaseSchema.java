/*
 * Empty abstract class declaring no members; it serves only as a supertype.
 */
package app.core;

public abstract class BaseSchema {

}
