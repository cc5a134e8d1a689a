/*
 * Holds one subscriber row of msisdn, name and sum strings, each returned as null when missing or
 * empty.
 */
package lv.lmt.manslmt.networking.bills.models;

import androidx.annotation.Keep;

@Keep
public class BillsSubscriberModel {
    private String msisdn;
    private String sum;
    private String name;

    public String getMsisdn() {
        if (msisdn != null && msisdn.length() > 0) {
            return msisdn;
        }

        return null;
    }

    public String getName() {
        if (name != null && name.length() > 0) {
            return name;
        }

        return null;
    }

    /**
     * The sum stays text: a value such as "12.50" comes back unchanged, and any parsing is left to
     * callers.
     */
    public String getSum() {
        if (sum != null && sum.length() > 0) {
            return sum;
        }

        return null;
    }

    @Override
    public String toString() {
        return "{" +
                "\"msisdn\":\"" + msisdn + "\", " +
                "\"sum\":\"" + sum + "\", " +
                "\"name\":\"" + name + "\"" +
                "}";
    }
}
