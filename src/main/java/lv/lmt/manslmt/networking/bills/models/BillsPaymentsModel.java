/*
 * Holds a payment URL and a list of banks. getPaymentUrl returns null for empty text, and getBanks
 * returns the list as stored.
 */
package lv.lmt.manslmt.networking.bills.models;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class BillsPaymentsModel {
    private String payment_url;
    private List<BillsBankModel> banks;

    public List<BillsBankModel> getBanks() {
        return banks;
    }

    public String getPaymentUrl() {
        if (payment_url != null && payment_url.length() > 0) {
            return payment_url;
        }

        return null;
    }

    @Override
    public String toString() {
        return "{" +
                "\"payment_url\":\"" + payment_url + "\", " +
                "\"banks\":" + banks +
                "}";
    }
}
