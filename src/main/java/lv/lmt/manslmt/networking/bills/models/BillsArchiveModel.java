/*
 * Carries one archived bill as six raw strings filled by key. Its getters turn empty text into
 * null, and its alert flag is true only for "1".
 */
package lv.lmt.manslmt.networking.bills.models;

import androidx.annotation.Keep;

@Keep
public class BillsArchiveModel {
    private String bill_date;
    private String bill_link;
    private String bill_number;
    private String bill_status;
    private String bill_status_alert;
    private String bill_sum;

    /**
     * Returns null for a missing or an empty value, e.g. "" gives null, so callers check only for
     * null; the other string getters here work the same way.
     */
    public String getBillDate() {
        if (bill_date != null && bill_date.length() > 0) {
            return bill_date;
        }

        return null;
    }

    public String getBillLink() {
        if (bill_link != null && bill_link.length() > 0) {
            return bill_link;
        }

        return null;
    }

    public String getBillNumber() {
        if (bill_number != null && bill_number.length() > 0) {
            return bill_number;
        }

        return null;
    }

    public String getBillStatus() {
        if (bill_status != null && bill_status.length() > 0) {
            return bill_status;
        }

        return null;
    }

    public String getBillSum() {
        if (bill_sum != null && bill_sum.length() > 0) {
            return bill_sum;
        }

        return null;
    }

    /**
     * Only the exact text "1" counts as an alert; "0", "true", " 1" or null all give false.
     */
    public boolean isStatusAlert() {
        return bill_status_alert != null && bill_status_alert.equals("1");
    }

    @Override
    public String toString() {
        return "{" +
                "\"bill_number\":\"" + bill_number + "\", " +
                "\"bill_date\":\"" + bill_date + "\", " +
                "\"bill_sum\":\"" + bill_sum + "\", " +
                "\"bill_status\":\"" + bill_status + "\", " +
                "\"bill_status_alert\":\"" + bill_status_alert + "\", " +
                "\"bill_link\":\"" + bill_link + "\"" +
                "}";
    }
}
