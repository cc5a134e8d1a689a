package app.core;

import lv.lmt.manslmt.utils.ResultStatus;

/**
 * Posted when accepting the terms ends.
 */
public class TermsAcceptedEvent extends ResultEvent {
    public TermsAcceptedEvent() {
    }

    public TermsAcceptedEvent(ResultStatus status, String message) {
        super(status, message);
    }
}
