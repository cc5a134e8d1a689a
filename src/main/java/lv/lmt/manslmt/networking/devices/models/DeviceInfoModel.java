package lv.lmt.manslmt.networking.devices.models;

import androidx.annotation.Keep;

/**
 * One line of a device's info list. An empty value reads as null.
 */
@Keep
public class DeviceInfoModel {
    private String name;
    private String value;

    public String getName() {
        return name != null && name.length() > 0 ? name : null;
    }

    public String getValue() {
        return value != null && value.length() > 0 ? value : null;
    }
}
