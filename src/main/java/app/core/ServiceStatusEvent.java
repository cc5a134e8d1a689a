package app.core;

import lv.lmt.manslmt.utils.ResultStatus;

/**
 * Posted when a service change request ends.
 */
public class ServiceStatusEvent extends ResultEvent {
    public ServiceStatusEvent() {
    }

    public ServiceStatusEvent(ResultStatus status, String message) {
        super(status, message);
    }
}
