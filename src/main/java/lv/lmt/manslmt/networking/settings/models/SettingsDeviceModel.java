/*
 * Holds one linked device with its id, name and registration date as strings. Each getter returns
 * null for a missing or empty value, and toString prints a JSON-like string.
 */
package lv.lmt.manslmt.networking.settings.models;

import androidx.annotation.Keep;

@Keep
public class SettingsDeviceModel {

    private String register_date;
    private String device_id;
    private String device_name;


    public String getDeviceId() {
        // SettingsDevicesModel.removeDevice matches devices on this value, so a device with a null
        // or empty id is never removed by it.
        if (device_id != null && device_id.length() > 0) return device_id;
        return null;
    }

    public String getDeviceName() {
        if (device_name != null && device_name.length() > 0) return device_name;
        return null;
    }

    public String getRegisterDate() {
        if (register_date != null && register_date.length() > 0) return register_date;
        return null;
    }


    @Override
    public String toString() {
        return "{" +
                "\"device_id\":\"" + device_id + "\", " +
                "\"device_name\":\"" + device_name + "\", " +
                "\"register_date\":\"" + register_date + "\"" +
        "}";
    }

}
