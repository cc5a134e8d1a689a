package lv.lmt.manslmt.networking.settings.models;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * One bill e-mail address and the id the server knows it by.
 */
@Keep
public class SettingsEmailModel {
    private String id;
    private String email;

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @NonNull
    @Override
    public String toString() {
        return "{\"id\":\"" + id + "\", \"email\":\"" + email + "\"}";
    }
}
