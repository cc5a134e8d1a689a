/*
 * Carries one approval's details on success. The failure constructor sets the status and message
 * through ResultEvent and leaves details null, so subscribers check the status before reading
 * them.
 */
package app.core;

import lv.lmt.manslmt.networking.settings.models.SettingsApprovalsDetailsModel;
import lv.lmt.manslmt.utils.ResultStatus;

/**
 * Posted when the details of one approval are loaded, or fail.
 */
public class ApprovalDetailsEvent extends ResultEvent {
    public SettingsApprovalsDetailsModel details;

    public ApprovalDetailsEvent(SettingsApprovalsDetailsModel details) {
        this.details = details;
    }

    public ApprovalDetailsEvent(ResultStatus status, String message) {
        super(status, message);
    }

    public SettingsApprovalsDetailsModel getDetails() {
        return details;
    }
}
