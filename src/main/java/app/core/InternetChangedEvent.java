package app.core;

import lv.lmt.manslmt.utils.ResultStatus;

/**
 * Posted when an internet plan change ends.
 */
public class InternetChangedEvent extends ResultEvent {
    public InternetChangedEvent() {
    }

    public InternetChangedEvent(ResultStatus status, String message) {
        super(status, message);
    }
}
