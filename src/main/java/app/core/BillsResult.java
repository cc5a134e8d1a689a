/*
 * Event posted by BillsRepository2.loadBills. It carries either the loaded model, or a status with
 * an error message.
 */
package app.core;

import lv.lmt.manslmt.networking.bills.models.BillsModel;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.ResultStatus;

public class BillsResult {
    public BillsModel model;
    public String message;
    /**
     * Defaults to STATUS_SUCCESS, so the model constructor needs no status argument. The status
     * constructor leaves model null.
     */
    public ResultStatus status = ResultStatus.STATUS_SUCCESS;

    public BillsResult(BillsModel billsModel) {
        this.model = billsModel;
    }

    public BillsModel getModel() {
        return this.model;
    }

    public String getMessage() {
        return this.message;
    }

    public BillsResult(ResultStatus status, String message) {
        this.status = status;
        this.message = message;
    }
}
