/*
 * Holds one service entry as text fields, plus a nested confirmation model and a data model. Its
 * getters turn empty text into null and turn flag text into booleans. setInProcess is the only
 * mutator, and toString renders every field as JSON-style text.
 */
package lv.lmt.manslmt.networking.services.models.ik;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import lv.lmt.manslmt.networking.services.models.ServiceConfirmModel;

@Keep
public class ServiceIKPlusModel {

    private String sve_name;
    private String sve_desc;
    private String is_on;
    private String in_process;
    private ServiceConfirmModel confirm;
    private ServiceIKPlusDataModel data;
    private String fee_label;

    public ServiceConfirmModel getConfirm() {
        return confirm;
    }

    public ServiceIKPlusDataModel getData() {
        return data;
    }

    public String getFeeLabel() {
        // Null and empty text both give null, so callers need only one null check.
        if (fee_label != null && fee_label.length() > 0) return fee_label;
        else return null;
    }

    public String getSveDesc() {
        if (sve_desc != null && sve_desc.length() > 0) return sve_desc;
        else return null;
    }

    public String getSveName() {
        if (sve_name != null && sve_name.length() > 0) return sve_name;
        else return null;
    }

    public boolean isInProcess() {
        // Any value other than "0" counts as in process, so "1" or "2" give true, while null gives
        // false.
        return in_process != null && !in_process.equals("0");
    }

    public boolean isOn() {
        // Unlike isInProcess, only the exact text "1" counts as on, so "2", "true" or null give
        // false.
        return is_on != null && is_on.equals("1");
    }

    public void setInProcess(String newValue) {
        in_process = newValue;
    }

    @NonNull
    @Override
    public String toString() {
        return "{" +
            "\"sve_name\":\"" + sve_name + "\", " +
            "\"sve_desc\":\"" + sve_desc + "\", " +
            "\"is_on\":\"" + is_on + "\", " +
            "\"in_process\":\"" + in_process + "\", " +
            "\"data\":" + data + ", " +
            "\"confirm\":" + confirm + ", " +
            "\"fee_label\":\"" + fee_label + "\"" +
            "}";
    }
}
