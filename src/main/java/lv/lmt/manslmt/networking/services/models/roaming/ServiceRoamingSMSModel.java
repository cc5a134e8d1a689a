/*
 * Holds the SMS roaming service entry: name, description, on, in-process and view-only flags, a
 * ServiceSMSModel array of individual switches and a ServiceConfirmModel. setList lets a caller
 * swap the whole switch array, and unlike the mobile-data and value-choice entries this one has no
 * setter for the in-process flag.
 */
package lv.lmt.manslmt.networking.services.models.roaming;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.util.Arrays;

import lv.lmt.manslmt.networking.services.models.ServiceConfirmModel;

@Keep
public class ServiceRoamingSMSModel {

    private String sve_name = null;
    private String sve_desc = null;
    private String is_on = null;
    private String in_process = null;
    private String view_only = null;
    private ServiceSMSModel[] list;
    private ServiceConfirmModel confirm = null;

    public ServiceConfirmModel getConfirm() {
        return confirm;
    }

    public ServiceSMSModel[] getList() {
        return list;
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
        // True for every value but null and "0", whereas isOn and isViewOnly need exactly "1".
        return (in_process != null && !in_process.equals("0"));
    }

    public boolean isOn() {
        return (is_on != null && is_on.equals("1"));
    }

    public boolean isViewOnly() {
        return (view_only != null && view_only.equals("1"));
    }

    public void setList(ServiceSMSModel[] smsModels) {
        // Keeps the given array reference as is; passing null clears the list.
        list = smsModels;
    }

    @Override
    public String toString() {
        return "{" +
                "\"sve_name\":" + "\"" + sve_name + "\", " +
                "\"sve_desc\":" + "\"" + sve_desc + "\", " +
                "\"is_on\":" + "\"" + is_on + "\", " +
                "\"in_process\":" + "\"" + in_process + "\", " +
                "\"view_only\":" + "\"" + view_only + "\", " +
                "\"list\":" + Arrays.toString(list) + ", " +
                "\"confirm\":" + confirm +
                '}';
    }
}
