/*
 * Groups one service's id and name with a usage counter, an array of info entries, an array of
 * available options and a confirmation model, plus in-process and view-only flags. The array
 * getters return the stored arrays themselves, so any changes a caller makes to their elements are
 * seen here. setInProcess lets the in-process flag change after the object is filled, and
 * isInProcess reads it back. toString prints the arrays with Arrays.toString, which gives null for
 * a missing array and [] for an empty one.
 */
package lv.lmt.manslmt.networking.services.models.it;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.Arrays;

import lv.lmt.manslmt.networking.services.models.ServiceConfirmModel;

@Keep
public class ServiceItModel {

    private String sve_id;
    private String sve_name;

    private ServiceItCounterModel counter;
    private ServiceItInfoModel[] info_list;
    private ServiceItAvailableModel[] available;

    private String in_process;
    private String view_only;

    private ServiceConfirmModel confirm;

    public ServiceItAvailableModel[] getAvailable() {
        return available;
    }

    public ServiceConfirmModel getConfirm() {
        return confirm;
    }

    public ServiceItCounterModel getCounter() {
        return counter;
    }

    public ServiceItInfoModel[] getInfoList() {
        return info_list;
    }

    public String getSveId() {
        if (sve_id != null && sve_id.length() > 0) return sve_id;
        else return null;
    }

    public String getSveName() {
        if (sve_name != null && sve_name.length() > 0) return sve_name;
        else return null;
    }

    public boolean isInProcess() {
        // Any value other than "0" counts as in process, including text set through setInProcess;
        // null counts as not in process.
        return in_process != null && !in_process.equals("0");
    }

    public boolean isViewOnly() {
        return view_only != null && view_only.equals("1");
    }

    /**
     * Passing "0" or null makes isInProcess return false; any other text makes it return true.
     */
    public void setInProcess(String newValue) {
        in_process = newValue;
    }

    @NonNull
    @Override
    public String toString() {
        return "{" +
            "\"sve_id\":\"" + sve_id + "\", " +
            "\"sve_name\":\"" + sve_name + "\", " +
            "\"counter\":" + counter + ", " +
            "\"info_list\":" + Arrays.toString(info_list) + ", " +
            "\"in_process\":\"" + in_process + "\", " +
            "\"view_only\":\"" + view_only + "\", " +
            "\"available\":" + Arrays.toString(available) + ", " +
            "\"confirm\":" + confirm +
            "}";
    }
}
