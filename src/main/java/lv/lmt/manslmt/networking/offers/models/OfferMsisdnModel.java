/*
 * Pairs an msisdn with a name; both getters return null when the value is absent or empty.
 */
package lv.lmt.manslmt.networking.offers.models;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class OfferMsisdnModel {
    private String msisdn;
    private String name;

    public String getMsisdn() {
        return (msisdn != null && msisdn.length() > 0) ? msisdn : null;
    }

    public String getName() {
        return (name != null && name.length() > 0) ? name : null;
    }

    @NonNull
    @Override
    public String toString() {
        // This text is what Arrays.toString in OfferModel places inside the msisdns list.
        return "{" +
                "\"msisdn\":\"" + msisdn + "\", " +
                "\"name\":\"" + name +
                "\"}";
    }
}
