package app.core;

import lv.lmt.manslmt.utils.ResultStatus;

/**
 * Posted when saving the approvals ends.
 */
public class ApprovalsSavedEvent extends ResultEvent {
    public ApprovalsSavedEvent() {
    }

    public ApprovalsSavedEvent(ResultStatus status, String message) {
        super(status, message);
    }
}
