package app.core;

/**
 * Posted when a device row is tapped.
 */
public class DeviceClickedEvent {
    public int index;

    public DeviceClickedEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
