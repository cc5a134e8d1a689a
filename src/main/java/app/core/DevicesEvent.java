/*
 * The result of loading the device list. One constructor carries the list on success; the other
 * carries a status and a message on failure and leaves devices null.
 */
package app.core;

import lv.lmt.manslmt.networking.devices.models.DeviceListModel;
import lv.lmt.manslmt.utils.ResultStatus;

/**
 * Posted when the device list is loaded, or fails.
 */
public class DevicesEvent extends ResultEvent {
    public DeviceListModel devices;

    public DevicesEvent(DeviceListModel devices) {
        this.devices = devices;
    }

    public DevicesEvent(ResultStatus status, String message) {
        super(status, message);
    }

    public DeviceListModel getDevices() {
        return devices;
    }
}
