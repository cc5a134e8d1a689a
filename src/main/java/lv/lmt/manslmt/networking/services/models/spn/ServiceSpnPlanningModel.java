/*
 * Describes a planned SPN change: the target id, name and price plus two date fields, date and
 * date_for_active, kept as plain strings. Each getter returns null when its field is null or
 * empty, so no date parsing happens here.
 */
package lv.lmt.manslmt.networking.services.models.spn;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

@Keep
public class ServiceSpnPlanningModel {

    private String spn_id = null;
    private String spn_name = null;
    private String date = null;
    private String date_for_active = null;
    private String spn_price = null;

    @Nullable
    public String getDate() {
        return (date != null && date.length() > 0) ? date : null;
    }

    @Nullable
    public String getDateForActive() {
        // The value is returned as raw text; any date format is left to the caller.
        return (date_for_active != null && date_for_active.length() > 0) ? date_for_active : null;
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

    @Override
    public String toString() {
        // Null fields print as "null" in quotes, e.g. date null gives "date":"null".
        return "{" +
                "\"spn_id\":" + "\"" + spn_id + "\", " +
                "\"spn_name\":" + "\"" + spn_name + "\", " +
                "\"date\":" + "\"" + date + "\", " +
                "\"date_for_active\":" + "\"" + date_for_active + "\", " +
                "\"spn_price\":" + "\"" + spn_price + "\"" +
                '}';
    }
}
