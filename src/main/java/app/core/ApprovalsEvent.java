/*
 * Carries the loaded approvals on success. On failure only the status and message are set, so
 * getModel returns null and subscribers check the status first.
 */
package app.core;

import lv.lmt.manslmt.networking.settings.models.SettingsApprovalModel;
import lv.lmt.manslmt.utils.ResultStatus;

/**
 * Posted when the approvals are loaded, or fail.
 */
public class ApprovalsEvent extends ResultEvent {
    public SettingsApprovalModel model;

    public ApprovalsEvent(SettingsApprovalModel model) {
        this.model = model;
    }

    public ApprovalsEvent(ResultStatus status, String message) {
        super(status, message);
    }

    public SettingsApprovalModel getModel() {
        return model;
    }
}
