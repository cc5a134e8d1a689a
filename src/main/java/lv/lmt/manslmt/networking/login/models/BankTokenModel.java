/*
 * Wraps a single result token whose getter returns null for an empty or missing value, while
 * toString shows the raw field.
 */
package lv.lmt.manslmt.networking.login.models;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class BankTokenModel {
    private String result_token;

    public String getResultToken() {
        return (result_token != null && result_token.length() > 0) ? result_token : null;
    }

    @NonNull
    @Override
    public String toString() {
        return "{" +
                "\"result_token\":\"" + result_token +
                "\"}";
    }
}
