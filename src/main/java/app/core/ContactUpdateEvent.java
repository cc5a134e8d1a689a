package app.core;

import lv.lmt.manslmt.utils.ResultStatus;

/**
 * Posted when saving the contact info ends.
 */
public class ContactUpdateEvent extends ResultEvent {
    public ContactUpdateEvent() {
    }

    public ContactUpdateEvent(ResultStatus status, String message) {
        super(status, message);
    }
}
