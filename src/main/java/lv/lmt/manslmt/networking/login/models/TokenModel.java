/*
 * Holds tokens, expiry, a user hash, a new_accepts marker, a terms link and a push flag. The
 * String getters return null for empty values. hasNewAccepts and hasPushEnabled read the raw
 * fields to give yes/no answers.
 */
package lv.lmt.manslmt.networking.login.models;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class TokenModel {
    private String access_token;
    private String expires_in;
    private String user_id_hash;
    private String new_accepts;
    private String terms_accept_url;
    private int push_notification;
    private String refresh_token;

    public String getAccessToken() {
        return (access_token != null && access_token.length() > 0) ? access_token : null;
    }

    public String getExpiresIn() {
        return (expires_in != null && expires_in.length() > 0) ? expires_in : null;
    }

    public String getNewAccepts() {
        return (new_accepts != null && new_accepts.length() > 0) ? new_accepts : null;
    }

    public String getRefreshToken() {
        return (refresh_token != null && refresh_token.length() > 0) ? refresh_token : null;
    }

    public String getTermsAcceptUrl() {
        return (terms_accept_url != null && terms_accept_url.length() > 0) ? terms_accept_url : null;
    }

    public String getUserIdHash() {
        return (user_id_hash != null && user_id_hash.length() > 0) ? user_id_hash : null;
    }

    public boolean hasNewAccepts() {
        // Compares text, not numbers. null and "0" give false, but "00" or "1" give true, because
        // only the exact string "0" is excluded.
        return (new_accepts != null && !new_accepts.equals("0"));
    }

    public boolean hasPushEnabled() {
        // Only the value 1 means enabled; 0 and any other number give false.
        return (push_notification == 1);
    }

    @NonNull
    @Override
    public String toString() {
        // Unlike BankResultModel's integer counter, new_accepts here is a string. Both it and
        // push_notification print inside quotes.
        return "{" +
                "\"access_token\":\"" + access_token + "\", " +
                "\"expires_in\":\"" + expires_in + "\", " +
                "\"user_id_hash\":\"" + user_id_hash + "\", " +
                "\"new_accepts\":\"" + new_accepts + "\", " +
                "\"refresh_token\":\"" + refresh_token + "\", " +
                "\"terms_accept_url\":\"" + terms_accept_url + "\", " +
                "\"push_notification\":\"" + push_notification +
                "\"}";
    }
}
