/*
 * Holds the list of linked devices with a description, and lets callers remove one device from
 * that list in place by its id.
 */
package lv.lmt.manslmt.networking.settings.models;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class SettingsDevicesModel {

    private String description;
    private List<SettingsDeviceModel> devices;


    // PUBLIC GETTERS ===========================================================================

    public String getDescription() {
        if (description != null && description.length() > 0) return description;
        return null;
    }

    public List<SettingsDeviceModel> getDevices() {
        return devices;
    }



    @Override
    public String toString() {
        return "{" +
                "\"description\":\"" + description + "\", " +
                "\"devices\":" + devices + "" +
        "}";
    }


    /**
     * Does nothing for a null key or a null or empty list. The loop finds the first device whose
     * id equals the key, and that instance is removed after the loop ends, so the list is not
     * changed while it is being iterated. SettingsDeviceModel does not override equals, so
     * List.remove(Object) removes the very object that was found.
     */
    public void removeDevice(String deviceKey) {
        if (deviceKey == null || devices == null || devices.size() <= 0) return;

        SettingsDeviceModel removeDevice = null;
        for (SettingsDeviceModel device: devices) {
            if (device.getDeviceId() != null && device.getDeviceId().equals(deviceKey)) {
                removeDevice = device;
                break;
            }
        }

        if (removeDevice != null) {
            devices.remove(removeDevice);
        }
    }

}
