/*
 * Describes a periodic charge entry by its name, description, note and fee label, its on,
 * in-process and view-only flags, a confirmation model and an array of active phone number
 * entries. The text getters turn null or empty text into null. isOn and isViewOnly need exactly
 * "1", while isInProcess accepts anything except "0". removeMsisdn and setInProcess are the two
 * mutators. removeMsisdn puts in a shorter array instead of editing the old one, so an array
 * fetched earlier from getActiveMsisdnList still holds the removed entry.
 */
package lv.lmt.manslmt.networking.services.models.ok;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.Arrays;

import lv.lmt.manslmt.networking.services.models.ServiceConfirmModel;

@Keep
public class ServiceOKPeriodModel {

    private String sve_name;
    private String sve_desc;
    private String sve_note;
    private String is_on;
    private String in_process;
    private String view_only;

    private ServiceOKMsisdnModel[] active_msisdn_list;

    private ServiceConfirmModel confirm;

    private String fee_label;

    /**
     * Returns the stored array itself, which may be null; after removeMsisdn, this is a new array.
     */
    public ServiceOKMsisdnModel[] getActiveMsisdnList() {
        return active_msisdn_list;
    }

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
        return is_on != null && is_on.equals("1");
    }

    public boolean isViewOnly() {
        return view_only != null && view_only.equals("1");
    }

    /**
     * Removes only the first entry whose number equals msisdn. A null argument, a null or empty
     * list, or no match leaves the list unchanged. Because getMsisdn maps empty text to null,
     * passing "" never matches.
     */
    public void removeMsisdn(String msisdn) {
        if (msisdn != null && active_msisdn_list != null && active_msisdn_list.length > 0) {
            // -1 marks that no matching entry has been found.
            int indexOfMsisdn = -1;

            // find index of msisdn
            for (int count = 0; count < active_msisdn_list.length; count++) {
                // Entries with a null or empty number are skipped by the null check before equals
                // is called.
                if (active_msisdn_list[count].getMsisdn() != null && active_msisdn_list[count].getMsisdn().equals(msisdn)) {
                    indexOfMsisdn = count;
                    break;
                }
            }

            // remove msisdn in list by index
            if (indexOfMsisdn != -1) {
                // The new array is one shorter: three entries with a match at index 1 give a
                // two-entry array holding old entries 0 and 2, in order.
                ServiceOKMsisdnModel[] models = new ServiceOKMsisdnModel[active_msisdn_list.length - 1];

                // newIndex advances only for kept entries, so past the removed index it trails
                // count by one.
                int newIndex = 0;

                for (int count = 0; count < active_msisdn_list.length; count++) {
                    if (count != indexOfMsisdn) {
                        models[newIndex] = active_msisdn_list[count];
                        newIndex++;
                    }
                }

                // Removing the last remaining entry leaves an empty array, not null, so toString
                // then prints [].
                active_msisdn_list = models;
            }
        }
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
            "\"sve_note\":\"" + sve_note + "\", " +
            "\"is_on\":\"" + is_on + "\", " +
            "\"in_process\":\"" + in_process + "\", " +
            "\"view_only\":\"" + view_only + "\", " +
            "\"active_msisdn_list\":" + Arrays.toString(active_msisdn_list) + ", " +
            "\"confirm\":" + confirm + ", " +
            "\"fee_label\":\"" + fee_label + "\"" +
            "}";
    }
}
