/*
 * Holds one roaming mobile-data service entry: a name, description, on, in-process and view-only
 * flags, a list of ServiceRoamingICModel options with the id of the active one, a
 * ServiceConfirmModel and a fee label. Getters turn empty strings into null and the boolean
 * methods read string flags, so callers never compare the raw text themselves.
 */
package lv.lmt.manslmt.networking.services.models.roaming;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.util.Arrays;

import lv.lmt.manslmt.networking.services.models.ServiceConfirmModel;

@Keep
public class ServiceRoamingGPRSModel {

    private String sve_name = null;
    private String sve_desc = null;
    private String is_on = null;
    private String in_process = null;
    private String view_only = null;
    private String ic_active_id = null;
    private ServiceRoamingICModel[] ic;
    private ServiceConfirmModel confirm = null;
    private String fee_label = null;

    public ServiceConfirmModel getConfirm() {
        return confirm;
    }

    @Nullable
    public String getFeeLabel() {
        // An empty string counts as absent: "" and null both return null.
        return (fee_label != null && fee_label.length() > 0) ? fee_label : null;
    }

    public ServiceRoamingICModel[] getIc() {
        return ic;
    }

    @Nullable
    public String getIcActiveId() {
        return (ic_active_id != null && ic_active_id.length() > 0) ? ic_active_id : null;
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
        // Unlike isOn, any non-null value other than "0" means in process, so "2" or "" returns
        // true.
        return (in_process != null && !in_process.equals("0"));
    }

    public boolean isOn() {
        return (is_on != null && is_on.equals("1"));
    }

    public boolean isViewOnly() {
        return (view_only != null && view_only.equals("1"));
    }

    public void setInProcess(String inProcess) {
        in_process = inProcess;
    }

    @Override
    public String toString() {
        // Null text fields print as the quoted word null, and a null ic array prints as null
        // through Arrays.toString.
        return "{" +
                "\"sve_name\":" + "\"" + sve_name + "\", " +
                "\"sve_desc\":" + "\"" + sve_desc + "\", " +
                "\"is_on\":" + "\"" + is_on + "\", " +
                "\"in_process\":" + "\"" + in_process + "\", " +
                "\"view_only\":" + "\"" + view_only + "\", " +
                "\"ic_active_id\":" + "\"" + ic_active_id + "\", " +
                "\"ic\":" + Arrays.toString(ic) + ", " +
                "\"confirm\":" + confirm + ", " +
                "\"fee_label\":" + "\"" + fee_label + "\"" +
                '}';
    }
}
