/*
 * Holds a month, a total sum and subscriber rows, with the same layout as BillsCurrentModel but as
 * a separate class. It serves as the prev part of BillsEstimateModel.
 */
package lv.lmt.manslmt.networking.bills.models;

import androidx.annotation.Keep;

import java.util.Arrays;

@Keep
public class BillsPreviousModel {
    private String month;
    private String total_sum;
    private BillsSubscriberModel[] subscribers;

    public String getMonth() {
        if (month != null && month.length() > 0) {
            return month;
        }

        return null;
    }

    /**
     * Returns the stored array itself, possibly null, so callers check before iterating.
     */
    public BillsSubscriberModel[] getSubscribers() {
        return subscribers;
    }

    public String getTotalSum() {
        if (total_sum != null && total_sum.length() > 0) {
            return total_sum;
        }

        return null;
    }

    @Override
    public String toString() {
        return "{" +
                "\"month\":\"" + month + "\", " +
                "\"total_sum\":\"" + total_sum + "\", " +
                "\"subscribers\":" + Arrays.toString(subscribers) +
                "}";
    }
}
