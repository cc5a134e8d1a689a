/*
 * Describes one option by its id, name, description, price and message text, plus a nested
 * confirmation model, all read through getters. Every text getter maps null or empty text to null.
 * toString prints the fields as JSON-style text and inserts the confirmation unquoted through its
 * own toString.
 */
package lv.lmt.manslmt.networking.services.models.it;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import lv.lmt.manslmt.networking.services.models.ServiceConfirmModel;

@Keep
public class ServiceItAvailableModel {

    private String sve_id;
    private String sve_name;
    private String sve_desc;
    private String sve_price;
    private String sve_message;
    private ServiceConfirmModel confirm;

    public ServiceConfirmModel getConfirm() {
        return confirm;
    }

    public String getSveDesc() {
        if (sve_desc != null && sve_desc.length() > 0) return sve_desc;
        else return null;
    }

    public String getSveId() {
        if (sve_id != null && sve_id.length() > 0) return sve_id;
        else return null;
    }

    public String getSveMessage() {
        if (sve_message != null && sve_message.length() > 0) return sve_message;
        else return null;
    }

    public String getSveName() {
        if (sve_name != null && sve_name.length() > 0) return sve_name;
        else return null;
    }

    public String getSvePrice() {
        // The price stays text and is never parsed here, so its format is whatever was stored.
        if (sve_price != null && sve_price.length() > 0) return sve_price;
        else return null;
    }

    @NonNull
    @Override
    public String toString() {
        // A null confirm prints as a bare null, not quoted like the text fields.
        return "{" +
            "\"sve_id\":\"" + sve_id + "\", " +
            "\"sve_name\":\"" + sve_name + "\", " +
            "\"sve_desc\":\"" + sve_desc + "\", " +
            "\"sve_price\":\"" + sve_price + "\", " +
            "\"sve_message\":\"" + sve_message + "\", " +
            "\"confirm\":" + confirm +
            "}";
    }
}
