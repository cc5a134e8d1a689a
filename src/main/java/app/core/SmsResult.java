package app.core;

import lv.lmt.manslmt.utils.ResultStatus;

/**
 * Posted when an SMS code request ends. On success the message is the HTTP reason phrase.
 */
public class SmsResult extends ResultEvent {
    public SmsResult(ResultStatus status, String message) {
        super(status, message);
    }
}
