package app.core;

import lv.lmt.manslmt.utils.ResultStatus;

/**
 * Posted when accepting an offer ends.
 */
public class OfferAcceptedEvent extends ResultEvent {
    public OfferAcceptedEvent() {
    }

    public OfferAcceptedEvent(ResultStatus status, String message) {
        super(status, message);
    }
}
