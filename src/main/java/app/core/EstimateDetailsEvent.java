package app.core;

import lv.lmt.manslmt.networking.bills.models.BillsEstimateDetailsModel;
import lv.lmt.manslmt.utils.ResultStatus;

/**
 * Posted when the estimate details of one number are loaded, or fail.
 */
public class EstimateDetailsEvent extends ResultEvent {
    public BillsEstimateDetailsModel details;

    public EstimateDetailsEvent(BillsEstimateDetailsModel details) {
        this.details = details;
    }

    public EstimateDetailsEvent(ResultStatus status, String message) {
        super(status, message);
    }

    public BillsEstimateDetailsModel getDetails() {
        return details;
    }
}
