package app.core;

import lv.lmt.manslmt.utils.ResultStatus;

/**
 * Posted when a push notification setting change ends. The type is the notification type
 * ("account" or "offers") and the value the status asked for ("1" or "0").
 */
public class ActivationEvent extends ResultEvent {
    public String type;
    public String value;

    public ActivationEvent(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public ActivationEvent(ResultStatus status, String message, String type, String value) {
        super(status, message);
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
