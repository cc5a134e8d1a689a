/*
 * Carries the bank login result on success. On failure only the status and message are set, so
 * getResult returns null and subscribers check the status first.
 */
package app.core;

import lv.lmt.manslmt.networking.login.models.BankResultModel;
import lv.lmt.manslmt.utils.ResultStatus;

/**
 * Posted when the bank login ends.
 */
public class BankResultEvent extends ResultEvent {
    public BankResultModel result;

    public BankResultEvent(BankResultModel result) {
        this.result = result;
    }

    public BankResultEvent(ResultStatus status, String message) {
        super(status, message);
    }

    public BankResultModel getResult() {
        return result;
    }
}
