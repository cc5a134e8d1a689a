/*
 * Unchecked exception that passes a message and a cause to RuntimeException.
 */
package app.core;

public final class AppRuntimeException3 extends RuntimeException {
    public AppRuntimeException3(String str, Throwable th) {
        super(str, th);
    }
}
