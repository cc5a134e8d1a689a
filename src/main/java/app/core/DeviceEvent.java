/*
 * An event carrying one DeviceModel; its only constructor takes a device, so no status or message
 * is set here.
 */
package app.core;

import lv.lmt.manslmt.networking.devices.models.DeviceModel;

/**
 * Carries a single device to open.
 */
public class DeviceEvent extends ResultEvent {
    public DeviceModel device;

    public DeviceEvent(DeviceModel device) {
        this.device = device;
    }

    public DeviceModel getDevice() {
        return device;
    }
}
