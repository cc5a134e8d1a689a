/*
 * Unchecked exception that only passes its message to RuntimeException.
 */
package app.core;

public class AppRuntimeException extends RuntimeException {

    public AppRuntimeException(String string) {
        super(string);
    }
}
