package lv.lmt.manslmt.networking.settings.models;

import androidx.annotation.Keep;

/**
 * One address or post index found by a search. selected "1" marks the index to preselect.
 */
@Keep
public class SettingsQueryModel {
    private String id;
    private String text;
    private String selected;

    /**
     * A result with text only, such as the "not found" line.
     */
    public SettingsQueryModel(String text) {
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return "1".equals(selected);
    }
}
