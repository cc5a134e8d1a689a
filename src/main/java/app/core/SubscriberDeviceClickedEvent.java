package app.core;

/**
 * Empty event type; it carries no data, so only its class identifies it.
 */
public class SubscriberDeviceClickedEvent {
}
