/*
 * Holds a month, a total sum and per-subscriber rows. The string getters map empty text to null,
 * while the subscriber array is returned as stored and may itself be null.
 */
package lv.lmt.manslmt.networking.bills.models;

import androidx.annotation.Keep;

import java.util.Arrays;

@Keep
public class BillsCurrentModel {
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
     * Returns the same array instance, so a caller that changes its elements changes this model
     * too.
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
