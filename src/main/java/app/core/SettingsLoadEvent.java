/*
 * Result event for the settings load, holding the SettingsModel on success or, through
 * ResultEvent, a failure status and message with settings left null.
 */
package app.core;

import lv.lmt.manslmt.networking.settings.models.SettingsModel;
import lv.lmt.manslmt.utils.ResultStatus;

/**
 * Posted when the settings are loaded, or fail.
 */
public class SettingsLoadEvent extends ResultEvent {
    public SettingsModel settings;

    public SettingsLoadEvent(SettingsModel settings) {
        this.settings = settings;
    }

    public SettingsLoadEvent(ResultStatus status, String message) {
        super(status, message);
    }

    public SettingsModel getSettings() {
        return settings;
    }
}
