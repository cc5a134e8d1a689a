package app.core;

/**
 * Posted when a bank page asks to close the web view.
 */
public class CloseWebEvent {
}
