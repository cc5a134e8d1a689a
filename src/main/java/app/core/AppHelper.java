/*
 * Holds a static init hook whose body is empty, so calling it does nothing.
 */
package app.core;

public abstract class AppHelper {
    public static void init() {
    }
}
