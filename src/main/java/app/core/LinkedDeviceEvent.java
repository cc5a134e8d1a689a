package app.core;

import lv.lmt.manslmt.utils.ResultStatus;

/**
 * Posted when removing a linked device ends.
 */
public class LinkedDeviceEvent extends ResultEvent {
    public LinkedDeviceEvent() {
    }

    public LinkedDeviceEvent(ResultStatus status, String message) {
        super(status, message);
    }
}
