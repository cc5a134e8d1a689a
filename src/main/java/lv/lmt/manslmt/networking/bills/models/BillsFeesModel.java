/*
 * Holds one fee line, with a name and a value kept as strings and a highlight flag. The getters
 * give null for empty text.
 */
package lv.lmt.manslmt.networking.bills.models;

import androidx.annotation.Keep;

@Keep
public class BillsFeesModel {
    private String name;
    private String value;
    private String highlight;

    public String getName() {
        if (name != null && name.length() > 0) {
            return name;
        }

        return null;
    }

    public String getValue() {
        if (value != null && value.length() > 0) {
            return value;
        }

        return null;
    }

    /**
     * Only "1" highlights; "0", "true" or a missing key all give false.
     */
    public boolean isHighlighted() {
        return highlight != null && highlight.equals("1");
    }

    @Override
    public String toString() {
        return "{" +
                "\"name\":\"" + name + "\", " +
                "\"value\":\"" + value + "\", " +
                "\"highlight\":\"" + highlight + "\"" +
                "}";
    }
}
