package app.core;

import lv.lmt.manslmt.utils.ResultStatus;

/**
 * Posted when a bill e-mail change ends.
 */
public class BillEmailEvent extends ResultEvent {
    public BillEmailEvent() {
    }

    public BillEmailEvent(ResultStatus status, String message) {
        super(status, message);
    }
}
