package app.core;

import lv.lmt.manslmt.utils.ResultStatus;

/**
 * Posted when a number's name or access level change ends.
 */
public class SubscriberUpdateEvent extends ResultEvent {
    public SubscriberUpdateEvent() {
    }

    public SubscriberUpdateEvent(ResultStatus status, String message) {
        super(status, message);
    }
}
