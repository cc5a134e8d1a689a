/*
 * Holds the single shared instance; the private constructor prevents any further instances.
 */
package app.core;

public final class EmptyHolder {

	/**
	 * The singleton instance.
	 */
	public static final EmptyHolder INSTANCE = new EmptyHolder();

	private EmptyHolder() { }
}
