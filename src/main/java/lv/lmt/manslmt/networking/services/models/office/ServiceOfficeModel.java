/*
 * Wraps a title and description around two Office365 service entries, one held under office365 and
 * one under office365renew. The title and description getters map empty text to null, and toString
 * nests both entries through their own toString, printing a bare null for a missing one.
 */
package lv.lmt.manslmt.networking.services.models.office;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class ServiceOfficeModel {

    private String title;
    private String description;

    private ServiceOffice365Model office365;
    private ServiceOffice365Model office365renew;

    public String getDescription() {
        if (description != null && description.length() > 0) return description;
        else return null;
    }

    public ServiceOffice365Model getOffice365() {
        // Returned as stored with no null check, so callers must handle a missing entry.
        return office365;
    }

    public ServiceOffice365Model getOffice365renew() {
        return office365renew;
    }

    public String getTitle() {
        if (title != null && title.length() > 0) return title;
        else return null;
    }

    @NonNull
    @Override
    public String toString() {
        return "{" +
            "\"title\":\"" + title + "\", " +
            "\"description\":\"" + description + "\", " +
            "\"office365\":" + office365 + ", " +
            "\"office365renew\":" + office365renew +
            "}";
    }
}
