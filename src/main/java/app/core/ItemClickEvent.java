package app.core;

/**
 * Posted when a bill archive row is tapped.
 */
public class ItemClickEvent {
    public int position;

    public ItemClickEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
