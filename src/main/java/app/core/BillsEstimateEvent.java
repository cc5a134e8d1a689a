package app.core;

import lv.lmt.manslmt.networking.bills.models.BillsEstimateModel;
import lv.lmt.manslmt.utils.ResultStatus;

/**
 * Posted when the bill estimate is loaded. STATUS_EMPTY means there is no number to estimate.
 */
public class BillsEstimateEvent extends ResultEvent {
    public BillsEstimateModel estimate;

    public BillsEstimateEvent(BillsEstimateModel estimate) {
        this.estimate = estimate;
    }

    public BillsEstimateEvent(ResultStatus status, String message) {
        super(status, message);
    }

    public BillsEstimateModel getEstimate() {
        return estimate;
    }
}
