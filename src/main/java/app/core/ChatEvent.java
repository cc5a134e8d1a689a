package app.core;

import lv.lmt.manslmt.utils.ResultStatus;

/**
 * Posted when loading or sending chat messages ends; the messages are in the cache.
 */
public class ChatEvent extends ResultEvent {
    public ChatEvent() {
    }

    public ChatEvent(ResultStatus status, String message) {
        super(status, message);
    }
}
