/*
 * Immutable title and description pair built through its constructor, with getters that map empty
 * text to null.
 */
package lv.lmt.manslmt.networking.login.models;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class InfoModel {
    private final String title;
    private final String description;

    /**
     * Stores the arguments as given; null or empty values are allowed and are only normalised on
     * read.
     */
    public InfoModel(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getDescription() {
        return (description != null && description.length() > 0) ? description : null;
    }

    public String getTitle() {
        return (title != null && title.length() > 0) ? title : null;
    }

    @NonNull
    @Override
    public String toString() {
        return "{" +
                "\"title\":\"" + title + "\", " +
                "\"description\":\"" + description + "\"" +
                "}";
    }
}
