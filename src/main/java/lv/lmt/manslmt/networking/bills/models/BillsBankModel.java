/*
 * Holds one bank entry (id, image, name) read by key, with getters that return null for missing or
 * empty text.
 */
package lv.lmt.manslmt.networking.bills.models;

import androidx.annotation.Keep;

@Keep
public class BillsBankModel {
    private String id;
    private String img;
    private String name;

    public String getId() {
        if (id != null && id.length() > 0) {
            return id;
        }

        return null;
    }

    public String getImg() {
        if (img != null && img.length() > 0) {
            return img;
        }

        return null;
    }

    public String getName() {
        if (name != null && name.length() > 0) {
            return name;
        }

        return null;
    }

    /**
     * Leaves out img, so logged output shows only id and name.
     */
    @Override
    public String toString() {
        return "{" +
                "\"id\":\"" + id + "\", " +
                "\"name\":\"" + name + "\"" +
                "}";
    }
}
