/*
 * Holds a bank entry's name, image and link. The getters turn empty strings into null, and
 * toString prints the raw fields as JSON-like text.
 */
package lv.lmt.manslmt.networking.login.models;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class BankModel {
    private String img;
    private String link;
    private String name;

    public String getImg() {
        return (img != null && img.length() > 0) ? img : null;
    }

    public String getLink() {
        return (link != null && link.length() > 0) ? link : null;
    }

    public String getName() {
        return (name != null && name.length() > 0) ? name : null;
    }

    @NonNull
    @Override
    public String toString() {
        // Reads the fields directly, so an empty name prints as "" and a null one as "null" inside
        // quotes.
        return "{" +
                "\"name\":\"" + name + "\", " +
                "\"img\":\"" + img + "\", " +
                "\"link\":\"" + link +
                "\"}";
    }
}
