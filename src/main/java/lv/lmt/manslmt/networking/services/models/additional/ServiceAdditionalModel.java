/*
 * Groups the additional-service entries: six ServiceSSRModel switches and one
 * ServiceRedirectModel, under a section title and description. The text getters turn empty strings
 * into null. toString nests each entry's own output.
 */
package lv.lmt.manslmt.networking.services.models.additional;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Keep
public class ServiceAdditionalModel {

    private ServiceSSRModel clip;

    private ServiceSSRModel clir;

    private ServiceSSRModel cw;

    private ServiceSSRModel cwf;

    private String description;

    private ServiceRedirectModel redir;

    private ServiceSSRModel smsunan;

    private String title;

    private ServiceSSRModel tp1;

    public ServiceSSRModel getClip() {
        return clip;
    }

    public ServiceSSRModel getClir() {
        return clir;
    }

    public ServiceSSRModel getCw() {
        return cw;
    }

    public ServiceSSRModel getCwf() {
        return cwf;
    }

    /**
     * Returns null for both a missing and an empty description, e.g. "" gives null, so callers
     * need only one null check.
     */
    @Nullable
    public String getDescription() {
        return this.description != null && this.description.length() > 0 ? this.description : null;
    }

    public ServiceRedirectModel getRedir() {
        return redir;
    }

    public ServiceSSRModel getSmsUnan() {
        return smsunan;
    }

    /**
     * Uses the same empty-to-null rule as getDescription.
     */
    @Nullable
    public String getTitle() {
        return this.title != null && this.title.length() > 0 ? this.title : null;
    }

    public ServiceSSRModel getTp1() {
        return tp1;
    }

    @Override
    @NonNull
    public String toString() {
        // The title and description are always wrapped in quotes, so a null prints as "null"; the
        // entries are unquoted nested objects or the bare word null.
        return "{" +
                "\"title\":\"" + title + "\", " +
                "\"description\":\"" + description + "\", " +
                "\"cwf\":" + cwf +
                ", \"cw\":" + cw +
                ", \"tp1\":" + tp1 +
                ", \"clip\":" + clip +
                ", \"clir\":" + clir +
                ", \"smsunan\":" + smsunan +
                ", \"redir\":" + redir +
                "}";
    }

}
