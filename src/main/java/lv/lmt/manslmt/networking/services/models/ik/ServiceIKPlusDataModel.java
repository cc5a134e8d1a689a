/*
 * Holds a sum, a start time and an end time stored as ints, and an array of
 * ServiceIKPlusMsisdnModel entries, with plain getters and a JSON-like toString.
 */
package lv.lmt.manslmt.networking.services.models.ik;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

@Keep
public class ServiceIKPlusDataModel {

    /**
     * Being an int, the end time is 0 whenever it is never assigned, and the same holds for the
     * start time.
     */
    private int end_time;

    private ServiceIKPlusMsisdnModel[] msisdns;

    private int start_time;

    private String sum;

    public int getEndTime() {
        return end_time;
    }

    /**
     * Returns the array itself, so writes into it change this model.
     */
    public ServiceIKPlusMsisdnModel[] getMsisdns() {
        return msisdns;
    }

    public int getStartTime() {
        return start_time;
    }

    /**
     * Returns null for a missing or empty sum, e.g. "" gives null.
     */
    @Nullable
    public String getSum() {
        return this.sum != null && this.sum.length() > 0 ? this.sum : null;
    }

    @Override
    @NonNull
    public String toString() {
        // The int times are wrapped in quotes, e.g. "start_time":"0"; Arrays.toString prints [a,
        // b] from each entry's toString, or null for a null array.
        return "{" +
                "\"sum\":\"" + sum + "\", " +
                "\"start_time\":\"" + start_time + "\", " +
                "\"end_time\":\"" + end_time + "\", " +
                "\"msisdns\":" + Arrays.toString(msisdns) +
                "}";
    }

}
