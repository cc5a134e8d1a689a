package app.core;

/**
 * Unchecked application exception; it can be thrown without being declared.
 */
public final class AppRuntimeException4 extends RuntimeException {

    /**
     * Creates an exception with a message.
     *
     * @param message Error message.
     */
    public AppRuntimeException4(String message) {
        super(message);
    }

    /**
     * The no-argument form leaves the message null.
     */
    public AppRuntimeException4() {
    }
}
