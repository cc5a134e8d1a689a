/*
 * Defines a single-method handler and the empty Payload type it receives.
 */
package app.core;

public interface Handler2 {
    public void handle(Handler2.Payload payload);

    public interface Payload { }
}
