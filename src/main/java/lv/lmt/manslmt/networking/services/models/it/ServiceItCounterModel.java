/*
 * Carries a usage counter as text: amount used, limit, percentage and an unlimited flag. The
 * getters turn empty text into null and the flag into a boolean.
 */
package lv.lmt.manslmt.networking.services.models.it;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class ServiceItCounterModel {

    private String used;
    private String limit;
    private String is_unlimited;
    private String percents;

    public String getLimit() {
        if (limit != null && limit.length() > 0) return limit;
        else return null;
    }

    public String getPercents() {
        // Percents are returned as stored text; nothing here computes them from used and limit.
        if (percents != null && percents.length() > 0) return percents;
        else return null;
    }

    public String getUsed() {
        if (used != null && used.length() > 0) return used;
        else return null;
    }

    public boolean isUnlimited() {
        // Only the exact text "1" means unlimited; null or any other text gives false, so a
        // missing flag reads as limited.
        return is_unlimited != null && is_unlimited.equals("1");
    }

    @NonNull
    @Override
    public String toString() {
        return "{" +
            "\"used\":\"" + used + "\", " +
            "\"limit\":\"" + limit + "\", " +
            "\"is_unlimited\":\"" + is_unlimited + "\", " +
            "\"percents\":\"" + percents + "\"" +
            "}";
    }
}
