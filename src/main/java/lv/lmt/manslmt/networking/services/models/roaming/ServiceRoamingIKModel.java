/*
 * Holds the roaming service entry whose choice is one value from a list: active_value names the
 * current choice and sum_values lists the options as strings, next to the same name, description,
 * flag, confirmation and fee fields as the mobile-data entry. String getters map empty to null,
 * while getSumValues returns the array itself, which may be null.
 */
package lv.lmt.manslmt.networking.services.models.roaming;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.util.Arrays;

import lv.lmt.manslmt.networking.services.models.ServiceConfirmModel;

@Keep
public class ServiceRoamingIKModel {

    private String sve_name = null;
    private String sve_desc = null;
    private String is_on = null;
    private String in_process = null;
    private String view_only = null;
    private String active_value = null;
    private String[] sum_values = null;
    private ServiceConfirmModel confirm = null;
    private String fee_label = null;

    @Nullable
    public String getActiveValue() {
        return (active_value != null && active_value.length() > 0) ? active_value : null;
    }

    public ServiceConfirmModel getConfirm() {
        return confirm;
    }

    @Nullable
    public String getFeeLabel() {
        return (fee_label != null && fee_label.length() > 0) ? fee_label : null;
    }

    @Nullable
    public String[] getSumValues() {
        // Returns the stored array reference, so changes the caller makes to its elements show in
        // this object.
        return sum_values;
    }

    @Nullable
    public String getSveDesc() {
        return (sve_desc != null && sve_desc.length() > 0) ? sve_desc : null;
    }

    @Nullable
    public String getSveName() {
        return (sve_name != null && sve_name.length() > 0) ? sve_name : null;
    }

    public boolean isInProcess() {
        // Any value except null or "0" counts as in process; for "1" or "3" this returns true.
        return (in_process != null && !in_process.equals("0"));
    }

    public boolean isOn() {
        return (is_on != null && is_on.equals("1"));
    }

    public boolean isViewOnly() {
        return (view_only != null && view_only.equals("1"));
    }

    /**
     * Stores the raw string without checks; passing "0" or null makes isInProcess false.
     */
    public void setInProcess(String inProcess) {
        in_process = inProcess;
    }

    @Override
    public String toString() {
        return "{" +
                "\"sve_name\":" + "\"" + sve_name + "\", " +
                "\"sve_desc\":" + "\"" + sve_desc + "\", " +
                "\"is_on\":" + "\"" + is_on + "\", " +
                "\"in_process\":" + "\"" + in_process + "\", " +
                "\"view_only\":" + "\"" + view_only + "\", " +
                "\"active_value\":" + "\"" + active_value + "\", " +
                "\"sum_values\":" + Arrays.toString(sum_values) + ", " +
                "\"confirm\":" + confirm + ", " +
                "\"fee_label\":" + "\"" + fee_label + "\"" +
                '}';
    }
}
