/*
 * Holds a phone number, a display name and a checked flag as text; the getters return null for
 * empty text, and the flag reads as true unless it is null or "0".
 */
package lv.lmt.manslmt.networking.services.models.ik;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class ServiceIKPlusMsisdnModel {

    private String msisdn;
    private String name;
    private String checked;

    public String getMsisdn() {
        if (msisdn != null && msisdn.length() > 0) return msisdn;
        else return null;
    }

    public String getName() {
        if (name != null && name.length() > 0) return name;
        else return null;
    }

    public boolean isChecked() {
        return checked != null && !checked.equals("0");
    }

    @NonNull
    @Override
    public String toString() {
        // Null fields print as the quoted word null, for example "name":"null".
        return "{" +
            "\"msisdn\":\"" + msisdn + "\", " +
            "\"name\":\"" + name + "\", " +
            "\"checked\":\"" + checked + "\"" +
            "}";
    }
}
