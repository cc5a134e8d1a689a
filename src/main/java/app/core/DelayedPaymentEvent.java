package app.core;

import lv.lmt.manslmt.utils.ResultStatus;

/**
 * Posted when the delayed payment notice ends.
 */
public class DelayedPaymentEvent extends ResultEvent {
    public DelayedPaymentEvent() {
    }

    public DelayedPaymentEvent(ResultStatus status, String message) {
        super(status, message);
    }
}
