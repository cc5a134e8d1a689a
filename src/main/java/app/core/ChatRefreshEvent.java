package app.core;

/**
 * Posted when the refresh row of the chat is tapped.
 */
public class ChatRefreshEvent {
}
