/*
 * Holds a confirmation prompt, made of a title, a list of text lines and a follow-up message, and
 * renders it as a JSON-like string; Gson turns the list into a quoted, escaped array.
 */
package lv.lmt.manslmt.networking.services.models;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.Gson;

@Keep
public class ServiceConfirmModel {

    private String[] list;

    private String message_after_confirm;

    private String title;

    public String[] getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    @Override
    @NonNull
    public String toString() {
        // The follow-up message is written under the key message, not under its field name.
        return "{" +
                "\"title\":\"" + title + "\", " +
                "\"list\":" + new Gson().toJson(list) + ", " +
                "\"message\":\"" + message_after_confirm + "\"" +
                "}";
    }

}
