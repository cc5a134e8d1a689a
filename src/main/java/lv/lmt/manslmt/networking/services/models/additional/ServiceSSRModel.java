/*
 * Holds the state of one switchable service: id, name, description, fee label, confirmation prompt
 * and three string flags. The text getters return null for empty input, and the boolean getters
 * read the flags with different rules: "1" only for on and view-only, anything but "0" for in
 * process. setInProcess is the only setter.
 */
package lv.lmt.manslmt.networking.services.models.additional;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lv.lmt.manslmt.networking.services.models.ServiceConfirmModel;

@Keep
public class ServiceSSRModel {

    private ServiceConfirmModel confirm;

    private String fee_label;

    private String in_process;

    private String is_on;

    private String sve_desc;

    private String sve_id;

    private String sve_name;

    private String view_only;

    public ServiceConfirmModel getConfirm() {
        return confirm;
    }

    /**
     * Returns null when the fee label is missing or empty, e.g. "" gives null.
     */
    @Nullable
    public String getFeeLabel() {
        return this.fee_label != null && this.fee_label.length() > 0 ? this.fee_label : null;
    }

    @Nullable
    public String getSveDesc() {
        return this.sve_desc != null && this.sve_desc.length() > 0 ? this.sve_desc : null;
    }

    /**
     * Both an absent id and "" come back as null, so an id is either null or non-empty.
     */
    @Nullable
    public String getSveId() {
        return this.sve_id != null && this.sve_id.length() > 0 ? this.sve_id : null;
    }

    @Nullable
    public String getSveName() {
        return this.sve_name != null && this.sve_name.length() > 0 ? this.sve_name : null;
    }

    /**
     * Every value except null and "0" reads as true, e.g. "1" or "" give true.
     */
    public boolean isInProcess() {
        return this.in_process != null && !this.in_process.equals("0");
    }

    /**
     * True only for the exact string "1"; "0", "on", "" and null give false.
     */
    public boolean isOn() {
        return this.is_on != null && this.is_on.equals("1");
    }

    /**
     * Uses the same exact-"1" rule as isOn.
     */
    public boolean isViewOnly() {
        return this.view_only != null && this.view_only.equals("1");
    }

    /**
     * Overwrites the raw flag; afterwards "0" or null reads as not in process and anything else as
     * in process.
     */
    public void setInProcess(String in_process) {
        this.in_process = in_process;
    }

    @Override
    @NonNull
    public String toString() {
        // The string fields are quoted raw, so a null prints as "null", and the flags appear as
        // codes rather than booleans.
        return "{" +
                "\"sve_id\":\"" + sve_id + "\", " +
                "\"sve_name\":\"" + sve_name + "\", " +
                "\"sve_desc\":\"" + sve_desc + "\", " +
                "\"is_on\":\"" + is_on + "\", " +
                "\"in_process\":\"" + in_process + "\", " +
                "\"view_only\":\"" + view_only + "\", " +
                "\"confirm\":" + confirm +
                ", \"fee_label\":\"" + fee_label +
                "\"}";
    }

}
