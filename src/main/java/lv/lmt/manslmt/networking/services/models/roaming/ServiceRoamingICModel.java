/*
 * Describes one option in the mobile-data roaming list: id, name, description and a further id,
 * each read through a getter that returns null for a missing or empty value.
 */
package lv.lmt.manslmt.networking.services.models.roaming;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

@Keep
public class ServiceRoamingICModel {

    private String id = null;
    private String name = null;
    private String ic_desc = null;
    private String btt_id = null;

    @Nullable
    public String getBttId() {
        return (btt_id != null && btt_id.length() > 0) ? btt_id : null;
    }

    @Nullable
    public String getIcDesc() {
        return (ic_desc != null && ic_desc.length() > 0) ? ic_desc : null;
    }

    @Nullable
    public String getId() {
        return (id != null && id.length() > 0) ? id : null;
    }

    @Nullable
    public String getName() {
        return (name != null && name.length() > 0) ? name : null;
    }

    @Override
    public String toString() {
        // The text mirrors JSON, but a null field prints as "null" in quotes, e.g. id null gives
        // "id":"null".
        return "{" +
                "\"id\":" + "\"" + id + "\", " +
                "\"name\":" + "\"" + name + "\", " +
                "\"ic_desc\":" + "\"" + ic_desc + "\", " +
                "\"btt_id\":" + "\"" + btt_id + "\"" +
                '}';
    }
}
