package app.core;

/**
 * Event with no fields; subscribers can only match it by its class.
 */
public class SubscriberTvClickedEvent {
}
