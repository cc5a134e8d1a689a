package lv.lmt.manslmt.networking.services.models.it;

import androidx.annotation.Keep;

/**
 * One line of the internet plan's info list. An empty value reads as null.
 */
@Keep
public class ServiceItInfoModel {
    private String name;
    private String value;

    public String getName() {
        return name != null && name.length() > 0 ? name : null;
    }

    public String getValue() {
        return value != null && value.length() > 0 ? value : null;
    }
}
