/*
 * Result event for the service history request: the success form carries the list with status
 * success, the failure form a status and message.
 */
package app.core;

import java.util.List;
import lv.lmt.manslmt.networking.services.models.archive.ServiceHistoryModel;
import lv.lmt.manslmt.utils.ResultStatus;

/**
 * Posted when the service change history is loaded, or fails.
 */
public class ServiceHistoryEvent extends ResultEvent {
    public List<ServiceHistoryModel> history;

    public ServiceHistoryEvent(List<ServiceHistoryModel> history) {
        this.history = history;
    }

    /**
     * history stays null in this form.
     */
    public ServiceHistoryEvent(ResultStatus status, String message) {
        super(status, message);
    }

    public List<ServiceHistoryModel> getHistory() {
        return history;
    }
}
