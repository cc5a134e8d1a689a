/*
 * Holds an error's status, code, message and public message as strings. Each getter gives null for
 * a missing or empty value, and toString prints all four raw fields.
 */
package lv.lmt.manslmt.networking.models;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class ErrorModel {
    private String status;
    private String code;
    private String message;
    private String public_message;

    public String getCode() {
        return (code != null && code.length() > 0) ? code : null;
    }

    public String getMessage() {
        return (message != null && message.length() > 0) ? message : null;
    }

    /**
     * A null here and a null from getMessage are independent of each other, so a caller falling
     * back from one to the other needs both checks.
     */
    public String getPublicMessage() {
        return (public_message != null && public_message.length() > 0) ? public_message : null;
    }

    public String getStatus() {
        return (status != null && status.length() > 0) ? status : null;
    }

    @NonNull
    @Override
    public String toString() {
        return "{" +
                "\"status\":\"" + status + "\", " +
                "\"code\":\"" + code + "\", " +
                "\"message\":\"" + message + "\", " +
                "\"public_message\":\"" + public_message +
                "\"}";
    }
}
