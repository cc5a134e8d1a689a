/*
 * Holds the state of one redirect switch: name, description, fee label, target number,
 * confirmation prompt and three flags kept as strings. The text getters map empty strings to null,
 * and the flag getters turn the string codes into booleans. setInProcess is the only method here
 * that changes state after the object is filled.
 */
package lv.lmt.manslmt.networking.services.models.additional;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lv.lmt.manslmt.networking.services.models.ServiceConfirmModel;

@Keep
public class ServiceRedirectModel {

    private ServiceConfirmModel confirm;

    private String fee_label;

    private String in_process;

    private String is_on;

    private String sve_desc;

    private String sve_name;

    private String target_msisdn;

    private String view_only;

    public ServiceConfirmModel getConfirm() {
        return confirm;
    }

    /**
     * Empty and null fee labels both come back as null; e.g. "" gives null, while "2 EUR" is
     * returned unchanged.
     */
    @Nullable
    public String getFeeLabel() {
        return this.fee_label != null && this.fee_label.length() > 0 ? this.fee_label : null;
    }

    @Nullable
    public String getSveDesc() {
        return this.sve_desc != null && this.sve_desc.length() > 0 ? this.sve_desc : null;
    }

    @Nullable
    public String getSveName() {
        return this.sve_name != null && this.sve_name.length() > 0 ? this.sve_name : null;
    }

    /**
     * Uses the same empty-to-null rule for the target number, so "" and null both give null.
     */
    @Nullable
    public String getTargetMsisdn() {
        return this.target_msisdn != null && this.target_msisdn.length() > 0 ? this.target_msisdn :
                null;
    }

    /**
     * Any value other than null or "0" counts as in process; e.g. "1", "2" and even "" all give
     * true.
     */
    public boolean isInProcess() {
        return this.in_process != null && !this.in_process.equals("0");
    }

    /**
     * Only the exact string "1" means on; "0", "true", "" and null all give false.
     */
    public boolean isOn() {
        return this.is_on != null && this.is_on.equals("1");
    }

    /**
     * Follows the same rule as isOn: only "1" yields true.
     */
    public boolean isViewOnly() {
        return this.view_only != null && this.view_only.equals("1");
    }

    /**
     * Replaces the raw flag; passing "0" or null makes isInProcess false, and any other string
     * makes it true.
     */
    public void setInProcess(String in_process) {
        this.in_process = in_process;
    }

    @Override
    @NonNull
    public String toString() {
        // The flags print in their raw string form, not as the booleans the getters return, and a
        // null text field prints as "null".
        return "{" +
                "\"sve_name\":\"" + sve_name + "\", " +
                "\"sve_desc\":\"" + sve_desc + "\", " +
                "\"is_on\":\"" + is_on + "\", " +
                "\"in_process\":\"" + in_process + "\", " +
                "\"target_msisdn\":\"" + target_msisdn + "\", " +
                "\"view_only\":\"" + view_only + "\", " +
                "\"confirm\":" + confirm +
                ", \"fee_label\":\"" + fee_label +
                "\"}";
    }

}
