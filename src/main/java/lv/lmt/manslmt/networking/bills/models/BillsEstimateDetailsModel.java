/*
 * Pairs the current and previous month breakdowns with an explanation text. Only explanation goes
 * through the empty-to-null check.
 */
package lv.lmt.manslmt.networking.bills.models;

import androidx.annotation.Keep;

@Keep
public class BillsEstimateDetailsModel {
    private BillsDetailsModel current;
    private BillsDetailsModel prev;
    private String explanation;

    public BillsDetailsModel getCurrent() {
        return current;
    }

    public String getExplanation() {
        if (explanation != null && explanation.length() > 0) {
            return explanation;
        }

        return null;
    }

    /**
     * Reads the field prev, whose short name matches the incoming key, and may return null.
     */
    public BillsDetailsModel getPrevious() {
        return prev;
    }

    @Override
    public String toString() {
        return "{" +
                "\"current\":" + current + ", " +
                "\"prev\":" + prev + ", " +
                "\"explanation\":\"" + explanation + "\"" +
                "}";
    }
}
