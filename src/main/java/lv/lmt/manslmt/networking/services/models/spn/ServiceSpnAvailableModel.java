/*
 * Describes one selectable SPN choice: id, name, description, price, an alert message and a
 * ServiceConfirmModel. Nothing in the class assigns the fields after their null initialisers, so
 * it only exposes values, and every string getter returns null for a missing or empty value.
 */
package lv.lmt.manslmt.networking.services.models.spn;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import lv.lmt.manslmt.networking.services.models.ServiceConfirmModel;

@Keep
public class ServiceSpnAvailableModel {

    private String spn_id = null;
    private String spn_name = null;
    private String spn_desc = null;
    private String spn_price = null;
    private String alert_message = null;
    private ServiceConfirmModel confirm = null;

    @Nullable
    public String getAlertMessage() {
        // For example alert_message "" returns null, so a caller can test one condition for both
        // empty and absent.
        return (alert_message != null && alert_message.length() > 0) ? alert_message : null;
    }

    public ServiceConfirmModel getConfirm() {
        return confirm;
    }

    @Nullable
    public String getSpnDesc() {
        return (spn_desc != null && spn_desc.length() > 0) ? spn_desc : null;
    }

    @Nullable
    public String getSpnId() {
        return (spn_id != null && spn_id.length() > 0) ? spn_id : null;
    }

    @Nullable
    public String getSpnName() {
        return (spn_name != null && spn_name.length() > 0) ? spn_name : null;
    }

    @Nullable
    public String getSpnPrice() {
        return (spn_price != null && spn_price.length() > 0) ? spn_price : null;
    }

    @Override
    public String toString() {
        // confirm is printed unquoted through its own toString; the string fields are quoted, so a
        // null one shows as "null".
        return "{" +
                "\"spn_id\":" + "\"" + spn_id + "\", " +
                "\"spn_name\":" + "\"" + spn_name + "\", " +
                "\"spn_desc\":" + "\"" + spn_desc + "\", " +
                "\"spn_price\":" + "\"" + spn_price + "\", " +
                "\"alert_message\":" + "\"" + alert_message + "\", " +
                "\"confirm\":" + confirm +
                '}';
    }
}
