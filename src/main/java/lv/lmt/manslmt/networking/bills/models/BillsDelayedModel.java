/*
 * Holds a sum and a date. Unlike the other bill models, it is built by its constructor and changed
 * by setters rather than filled by key.
 */
package lv.lmt.manslmt.networking.bills.models;

import androidx.annotation.Keep;

@Keep
public class BillsDelayedModel {
    private String sum;
    private String date;

    public BillsDelayedModel(String sum, String date) {
        this.sum = sum;
        this.date = date;
    }

    /**
     * The setters store values as given, but the getters still turn empty text into null, so
     * setDate("") followed by getDate() gives null.
     */
    public String getDate() {
        if (date != null && date.length() > 0) {
            return date;
        }

        return null;
    }

    public String getSum() {
        if (sum != null && sum.length() > 0) {
            return sum;
        }

        return null;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    @Override
    public String toString() {
        return "{" +
                "\"sum\":\"" + sum + "\", " +
                "\"date\":\"" + date + "\"" +
                "}";
    }
}
