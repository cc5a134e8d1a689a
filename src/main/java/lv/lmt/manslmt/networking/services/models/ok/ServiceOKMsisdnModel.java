/*
 * Pairs a phone number with a value as text, and each getter returns null for null or empty text.
 * ServiceOKPeriodModel.removeMsisdn matches entries through getMsisdn.
 */
package lv.lmt.manslmt.networking.services.models.ok;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class ServiceOKMsisdnModel {

    private String msisdn;
    private String value;

    public String getMsisdn() {
        // Because empty text maps to null, an entry with an empty number never matches in
        // removeMsisdn.
        if (msisdn != null && msisdn.length() > 0) return msisdn;
        else return null;
    }

    public String getValue() {
        if (value != null && value.length() > 0) return value;
        else return null;
    }

    @NonNull
    @Override
    public String toString() {
        return "{" +
            "\"msisdn\":\"" + msisdn + "\", " +
            "\"value\":\"" + value + "\"" +
            "}";
    }
}
