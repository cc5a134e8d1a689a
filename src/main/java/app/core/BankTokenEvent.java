package app.core;

import lv.lmt.manslmt.utils.ResultStatus;

/**
 * Posted when the device authorization and the bank token request end.
 */
public class BankTokenEvent extends ResultEvent {
    public BankTokenEvent() {
    }

    public BankTokenEvent(ResultStatus status, String message) {
        super(status, message);
    }
}
