package app.core;

/**
 * Posted when the session can no longer be renewed.
 */
public class ForceLogoutEvent {
}
