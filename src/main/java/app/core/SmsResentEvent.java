package app.core;

import lv.lmt.manslmt.utils.ResultStatus;

/**
 * Posted when a repeated SMS code request ends.
 */
public class SmsResentEvent extends ResultEvent {
    public SmsResentEvent(ResultStatus status, String message) {
        super(status, message);
    }
}
