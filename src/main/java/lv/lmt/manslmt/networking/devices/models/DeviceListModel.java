/*
 * Holds a device list and a separate no-devices entry. Either may be null, and setSingleDevice can
 * replace the list.
 */
package lv.lmt.manslmt.networking.devices.models;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

@Keep
public class DeviceListModel
{
    private DevicesNoneModel no_devices;
    private List<DeviceModel> devices;

    @Nullable
    public List<DeviceModel> getDevices()
    {
        return devices;
    }

    @Nullable
    public DevicesNoneModel getNoDevices()
    {
        return no_devices;
    }

    /**
     * Replaces any existing list with a new one holding only this device. The no-devices entry is
     * left as it was.
     */
    public void setSingleDevice(@NonNull final DeviceModel device)
    {
        this.devices = new ArrayList<>();
        this.devices.add(device);
    }

    @NonNull
    @Override
    public String toString()
    {
        return "{\"no_devices\":" + no_devices + ", \"devices\":" + devices + "}";
    }
}
