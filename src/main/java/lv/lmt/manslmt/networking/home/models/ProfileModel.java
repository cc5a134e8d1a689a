/*
 * One subscriber profile: msisdn, name, view type, tariff plan name and processing time as
 * strings, plus nested entries for internet, home internet, device, none and tv. Nested getters
 * return the objects as stored, possibly null, while string getters map empty values to null.
 */
package lv.lmt.manslmt.networking.home.models;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Keep
public class ProfileModel
{
    private InternetHomeModel home_internet;
    /**
     * One NoneModel type backs two separate entries, none and tv, so getNone and getTv return
     * different objects of the same shape.
     */
    private NoneModel none, tv;
    private DeviceModel device;
    private InternetModel internet;

    private String msisdn, name, processing_time, tariff_plan_name, view_type;

    @Nullable
    public DeviceModel getDevice()
    {
        // Nested getters skip any empty check. A missing entry is null, but a present one may
        // still have all its fields empty.
        return device;
    }

    @Nullable
    public InternetHomeModel getHomeInternet()
    {
        return home_internet;
    }

    @Nullable
    public InternetModel getInternet()
    {
        return internet;
    }

    @Nullable
    public String getMsisdn()
    {
        if (msisdn == null || msisdn.length() == 0) return null;
        return msisdn;
    }

    @Nullable
    public String getName()
    {
        if (name == null || name.length() == 0) return null;
        return name;
    }

    @Nullable
    public NoneModel getNone()
    {
        return none;
    }

    @Nullable
    public String getProcessingTime()
    {
        if (processing_time == null || processing_time.length() == 0) return null;
        return processing_time;
    }

    @Nullable
    public String getTariffPlanName()
    {
        if (tariff_plan_name == null || tariff_plan_name.length() == 0) return null;
        return tariff_plan_name;
    }

    @Nullable
    public NoneModel getTv()
    {
        return tv;
    }

    @Nullable
    public String getViewType()
    {
        if (view_type == null || view_type.length() == 0) return null;
        return view_type;
    }

    @NonNull
    @Override
    public String toString()
    {
        // Nested models are appended through their own toString, so the output nests their
        // JSON-style text, or null for absent entries.
        return "{\"msisdn\":\"" + msisdn + "\", \"name\":\"" + name + "\", \"view_type\":\"" + view_type +
               "\", \"tariff_plan_name\":\"" + tariff_plan_name + "\", \"processing_time\":\"" + processing_time +
               "\", \"internet\":" + internet + ", \"home_internet\":" + home_internet + ", \"device\":" + device +
               ", \"none\":" + none + ", \"tv\":" + tv + "}";
    }
}
