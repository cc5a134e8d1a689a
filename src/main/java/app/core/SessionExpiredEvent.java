package app.core;

/**
 * Posted when a web page reports the web session as expired.
 */
public class SessionExpiredEvent {
}
