package app.core;

/**
 * App-wide switch, turned on once when the app starts.
 */
public class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    private boolean enabled;

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
