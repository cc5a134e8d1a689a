package app.core;

import lv.lmt.manslmt.utils.ResultStatus;

/**
 * Posted when the customer centre list is loaded into the cache, or fails.
 */
public class MapDataEvent extends ResultEvent {
    public MapDataEvent() {
    }

    public MapDataEvent(ResultStatus status, String message) {
        super(status, message);
    }
}
