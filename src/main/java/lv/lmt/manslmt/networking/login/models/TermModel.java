/*
 * Describes one term with a name, a title, integer required and completed values, and a checked
 * flag that callers can toggle.
 */
package lv.lmt.manslmt.networking.login.models;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class TermModel {
    private String name;
    private String title;
    private int required;
    private int completed;
    private boolean checked;

    /**
     * Returned as stored; an absent value stays at the int default 0.
     */
    public int getCompleted() {
        return completed;
    }

    public String getName() {
        return (name != null && name.length() > 0) ? name : null;
    }

    public int getRequired() {
        return required;
    }

    public String getTitle() {
        return (title != null && title.length() > 0) ? title : null;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * checked is the only field with a setter, so it is the one value that changes after the
     * object is filled. It starts as false.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @NonNull
    @Override
    public String toString() {
        return "{" +
                "\"name\":\"" + name + "\", " +
                "\"title\":\"" + title + "\", " +
                "\"required\":\"" + required + "\", " +
                "\"completed\":\"" + completed + "\", " +
                "\"checked\":\"" + checked + "\"" +
                "}";
    }
}
