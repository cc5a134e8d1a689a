/*
 * Event holding the tapped SettingsQueryModel; getText reads its text from the model, so a null
 * item makes getText throw.
 */
package app.core;

import lv.lmt.manslmt.networking.settings.models.SettingsQueryModel;

/**
 * Posted when an address suggestion is tapped.
 */
public class QueryClickedEvent {
    public SettingsQueryModel item;

    public QueryClickedEvent(SettingsQueryModel item) {
        this.item = item;
    }

    public SettingsQueryModel getItem() {
        return item;
    }

    public String getText() {
        return item.getText();
    }
}
