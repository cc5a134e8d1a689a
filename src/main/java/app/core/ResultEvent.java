package app.core;

import lv.lmt.manslmt.utils.ResultStatus;

/**
 * Base of the events that report how a request ended. The success forms keep STATUS_SUCCESS and no
 * message; the failure form carries the status and the message to show.
 */
public class ResultEvent {
    public ResultStatus status = ResultStatus.STATUS_SUCCESS;
    public String message;

    public ResultEvent() {
    }

    public ResultEvent(ResultStatus status, String message) {
        this.status = status;
        this.message = message;
    }

    public ResultStatus getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
