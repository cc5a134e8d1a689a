/*
 * Holds the current SPN service: id, name, description, price, in-process and view-only flags, an
 * array of ServiceSpnAvailableModel choices and an optional ServiceSpnPlanningModel. Unlike the
 * roaming entries it carries no on flag, and setInProcess is its only setter.
 */
package lv.lmt.manslmt.networking.services.models.spn;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.util.Arrays;

@Keep
public class ServiceSpnModel {

    private String spn_id = null;
    private String spn_name = null;
    private String spn_desc = null;
    private String spn_price = null;
    private String in_process = null;
    private String view_only = null;
    private ServiceSpnAvailableModel[] available;
    private ServiceSpnPlanningModel planning = null;

    public ServiceSpnAvailableModel[] getAvailable() {
        // Returns the array itself, which may be null or empty; callers get no copy.
        return available;
    }

    public ServiceSpnPlanningModel getPlanning() {
        return planning;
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

    public boolean isInProcess() {
        // Any value except null or "0" means in process, e.g. "1" and "" both return true.
        return (in_process != null && !in_process.equals("0"));
    }

    public boolean isViewOnly() {
        return (view_only != null && view_only.equals("1"));
    }

    public void setInProcess(String inProcess) {
        in_process = inProcess;
    }

    @Override
    public String toString() {
        // available prints through Arrays.toString, giving null for a null array and each
        // element's own toString otherwise.
        return "{" +
                "\"spn_id\":" + "\"" + spn_id + "\", " +
                "\"spn_name\":" + "\"" + spn_name + "\", " +
                "\"spn_desc\":" + "\"" + spn_desc + "\", " +
                "\"spn_price\":" + "\"" + spn_price + "\", " +
                "\"in_process\":" + "\"" + in_process + "\", " +
                "\"view_only\":" + "\"" + view_only + "\", " +
                "\"available\":" + Arrays.toString(available) + ", " +
                "\"planning\":" + planning +
                '}';
    }
}
