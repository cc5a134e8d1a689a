/*
 * Groups a title and description with three charge entries: a one-off model, a period model and a
 * deny model, each returned as stored. The text getters turn empty text into null. toString builds
 * JSON-style text by calling each nested model's toString and prints a bare null for a missing
 * one.
 */
package lv.lmt.manslmt.networking.services.models.ok;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class ServiceOKChargeModel {

    private String title;
    private String description;
    private ServiceOKOneModel okchargeone;
    private ServiceOKPeriodModel okchargeperiod;
    private ServiceOKDenyModel okchargedeny;

    public String getDescription() {
        if (description != null && description.length() > 0) return description;
        else return null;
    }

    /**
     * The getter names use OkCharge casing, while the fields and toString keys keep the lower-case
     * names such as okchargedeny.
     */
    public ServiceOKDenyModel getOkChargeDeny() {
        return okchargedeny;
    }

    public ServiceOKOneModel getOkChargeOne() {
        return okchargeone;
    }

    public ServiceOKPeriodModel getOkChargePeriod() {
        return okchargeperiod;
    }

    public String getTitle() {
        if (title != null && title.length() > 0) return title;
        else return null;
    }

    @NonNull
    @Override
    public String toString() {
        return "{" +
            "\"title\":\"" + title + "\", " +
            "\"description\":\"" + description + "\", " +
            "\"okchargeone\":" + okchargeone + ", " +
            "\"okchargeperiod\":" + okchargeperiod + ", " +
            "\"okchargedeny\":" + okchargedeny +
            "}";
    }
}
