package app.core;

/**
 * Empty event type; it holds no data, so only its class identifies it.
 */
public class SubscriberInternetClickedEvent {
}
