/*
 * Usage figures for ProfileModel's internet entry: used amount, limit, percentage and an unlimited
 * flag, all kept as strings. The string getters map empty values to null, so numeric parsing and
 * empty handling fall to callers.
 */
package lv.lmt.manslmt.networking.home.models;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Keep
public class InternetModel
{
    private String used, limit, is_unlimited, percents;

    @Nullable
    public String getLimit()
    {
        if (limit == null || limit.length() == 0) return null;
        return limit;
    }

    @Nullable
    public String getPercents()
    {
        if (percents == null || percents.length() == 0) return null;
        return percents;
    }

    @Nullable
    public String getUsed()
    {
        if (used == null || used.length() == 0) return null;
        return used;
    }

    public boolean isUnlimited()
    {
        // True only for the exact string 1. Null, empty or any other text gives false.
        return is_unlimited != null && is_unlimited.equals("1");
    }

    @NonNull
    @Override
    public String toString()
    {
        return "{\"used\":\"" + used + "\", \"limit\":\"" + limit + "\", \"is_unlimited\":\"" + is_unlimited +
               "\", \"percents\":\"" + percents + "\"}";
    }
}
