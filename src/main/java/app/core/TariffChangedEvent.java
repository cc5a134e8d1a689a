package app.core;

import lv.lmt.manslmt.utils.ResultStatus;

/**
 * Posted when a tariff plan change ends.
 */
public class TariffChangedEvent extends ResultEvent {
    public TariffChangedEvent() {
    }

    public TariffChangedEvent(ResultStatus status, String message) {
        super(status, message);
    }
}
