/*
 * An event class without fields; its type alone is the message.
 */
package app.core;

public class ConnectInternetClickedEvent {
}
