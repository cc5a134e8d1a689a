package app.core;

import lv.lmt.manslmt.utils.ResultStatus;

/**
 * Posted when the logout request ends; local data is cleared either way.
 */
public class LogoutEvent extends ResultEvent {
    public LogoutEvent() {
    }

    public LogoutEvent(ResultStatus status, String message) {
        super(status, message);
    }
}
