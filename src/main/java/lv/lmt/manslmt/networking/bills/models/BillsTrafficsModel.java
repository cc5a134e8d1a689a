package lv.lmt.manslmt.networking.bills.models;

import androidx.annotation.Keep;

/**
 * One traffic line of the estimate details; the value is kept as text. An empty value reads as null.
 */
@Keep
public class BillsTrafficsModel {
    private String name;
    private String value;

    public String getName() {
        return name != null && name.length() > 0 ? name : null;
    }

    public String getValue() {
        return value != null && value.length() > 0 ? value : null;
    }
}
