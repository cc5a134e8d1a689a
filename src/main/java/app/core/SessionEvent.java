package app.core;

import lv.lmt.manslmt.utils.ResultStatus;

/**
 * Posted when the session check, with its refresh, ends.
 */
public class SessionEvent extends ResultEvent {
    public SessionEvent() {
    }

    public SessionEvent(ResultStatus status, String message) {
        super(status, message);
    }
}
