/*
 * Holds one service history entry: title, description, date and a status code. The text getters
 * turn empty strings into null, and isOn reads the status.
 */
package lv.lmt.manslmt.networking.services.models.archive;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Keep
public class ServiceHistoryModel {

    private String date;

    private String description;

    private String status;

    private String title;

    /**
     * Returns null for a missing or empty date, e.g. "" gives null.
     */
    @Nullable
    public String getDate() {
        return this.date != null && this.date.length() > 0 ? this.date : null;
    }

    @Nullable
    public String getDescription() {
        return this.description != null && this.description.length() > 0 ? this.description : null;
    }

    @Nullable
    public String getTitle() {
        return this.title != null && this.title.length() > 0 ? this.title : null;
    }

    /**
     * The status counts as on only when it equals "1"; any other value, or null, gives false.
     */
    public boolean isOn() {
        return this.status != null && this.status.equals("1");
    }

    @Override
    @NonNull
    public String toString() {
        // The status is printed as its raw code, not as the isOn result.
        return "{" +
                "\"title\":\"" + title + "\", " +
                "\"description\":\"" + description + "\", " +
                "\"date\":\"" + date + "\", " +
                "\"status\":\"" + status +
                "\"}";
    }

}
