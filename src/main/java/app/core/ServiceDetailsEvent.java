package app.core;

import java.io.Serializable;

import lv.lmt.manslmt.networking.services.models.ServiceModel;
import lv.lmt.manslmt.utils.ResultStatus;

/**
 * Posted when a number's services are loaded, or fail. The target is the tag handed to
 * loadService: the screen to open, or the name of the request.
 */
public class ServiceDetailsEvent extends ResultEvent {
    public ServiceModel details;
    public Serializable target;

    public ServiceDetailsEvent(ServiceModel details, Serializable target) {
        this.details = details;
        this.target = target;
    }

    public ServiceDetailsEvent(ResultStatus status, String message, Serializable target) {
        super(status, message);
        this.target = target;
    }

    public ServiceModel getDetails() {
        return details;
    }

    public Serializable getTarget() {
        return target;
    }

    /**
     * The target when it is a request name, null when it is a screen.
     */
    public String getRequestTag() {
        return target instanceof String ? (String) target : null;
    }
}
