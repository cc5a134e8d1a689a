package app.core;

import lv.lmt.manslmt.networking.services.models.subscribers.ServiceSubscribersModel;
import lv.lmt.manslmt.utils.ResultStatus;

/**
 * Posted when the subscriber lists are loaded, or fail. The type is the id the request was made
 * with ("services", "tv" or "roam").
 */
public class SubscribersEvent extends ResultEvent {
    public ServiceSubscribersModel data;
    public String type;

    public SubscribersEvent(ServiceSubscribersModel data, String type) {
        this.data = data;
        this.type = type;
    }

    public SubscribersEvent(ResultStatus status, String message) {
        super(status, message);
    }

    public ServiceSubscribersModel getData() {
        return data;
    }

    public String getType() {
        return type;
    }
}
