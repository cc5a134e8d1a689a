package app.core;

/**
 * Posted when a subscriber row is tapped; both values are null for an inactive row.
 */
public class ConnectionClickEvent {
    public String number;
    public String name;

    public ConnectionClickEvent(String number, String name) {
        this.number = number;
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }
}
