/*
 * Describes one switchable service by its name, description, note and fee label, its on,
 * in-process and view-only flags, and a nested confirmation model. The text getters return null
 * for null or empty text. The flag readers follow two rules: isOn and isViewOnly need exactly "1",
 * while isInProcess accepts anything except "0". setInProcess is the only way to change state
 * after the fields are set, and toString prints every field as JSON-style text.
 */
package lv.lmt.manslmt.networking.services.models.office;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import lv.lmt.manslmt.networking.services.models.ServiceConfirmModel;

@Keep
public class ServiceOffice365Model {

    private String sve_name;
    private String sve_desc;
    private String sve_note;
    private String is_on;
    private String in_process;
    private String view_only;
    private ServiceConfirmModel confirm;
    private String fee_label;

    public ServiceConfirmModel getConfirm() {
        return confirm;
    }

    public String getFeeLabel() {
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

    public String getSveNote() {
        if (sve_note != null && sve_note.length() > 0) return sve_note;
        else return null;
    }

    public boolean isInProcess() {
        return in_process != null && !in_process.equals("0");
    }

    public boolean isOn() {
        // For example, is_on "1" gives true, while "0", "yes" or null give false.
        return is_on != null && is_on.equals("1");
    }

    public boolean isViewOnly() {
        return view_only != null && view_only.equals("1");
    }

    /**
     * Stores the text unchanged; isInProcess then treats "0" and null as false and any other text
     * as true.
     */
    public void setInProcess(String newValue) {
        in_process = newValue;
    }

    @NonNull
    @Override
    public String toString() {
        return "{" +
            "\"sve_name\":\"" + sve_name + "\", " +
            "\"sve_desc\":\"" + sve_desc + "\", " +
            "\"sve_note\":\"" + sve_note + "\", " +
            "\"is_on\":\"" + is_on + "\", " +
            "\"in_process\":\"" + in_process + "\", " +
            "\"view_only\":\"" + view_only + "\", " +
            "\"confirm\":" + confirm + ", " +
            "\"fee_label\":\"" + fee_label + "\"" +
            "}";
    }
}
