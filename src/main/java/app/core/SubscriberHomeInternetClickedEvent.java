package app.core;

/**
 * Event with no fields; receivers tell it apart only by its type.
 */
public class SubscriberHomeInternetClickedEvent {
}
