/*
 * Carries the loaded payment banks on success. On failure only the status and message are set, so
 * getPayments returns null and subscribers check the status first.
 */
package app.core;

import lv.lmt.manslmt.networking.bills.models.BillsPaymentsModel;
import lv.lmt.manslmt.utils.ResultStatus;

/**
 * Posted when the payment banks are loaded, or fail.
 */
public class BankListEvent extends ResultEvent {
    public BillsPaymentsModel payments;

    public BankListEvent(BillsPaymentsModel payments) {
        this.payments = payments;
    }

    public BankListEvent(ResultStatus status, String message) {
        super(status, message);
    }

    public BillsPaymentsModel getPayments() {
        return payments;
    }
}
