/*
 * Carries token, expiry, user hash, msisdn and terms fields plus two integer flags. Each String
 * getter returns null for both missing and empty values, so callers need only one null check. The
 * two boolean helpers turn the integer flags into yes/no answers.
 */
package lv.lmt.manslmt.networking.login.models;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class BankResultModel {
    private String access_token;
    private String expires_in;
    private String user_id_hash;
    private int new_approvals;
    private String msisdn;
    private String terms_accept_url;
    private int push_notification;
    private String refresh_token;

    public String getAccessToken() {
        return (access_token != null && access_token.length() > 0) ? access_token : null;
    }

    public String getExpiresIn() {
        return (expires_in != null && expires_in.length() > 0) ? expires_in : null;
    }

    public String getMsisdn() {
        return (msisdn != null && msisdn.length() > 0) ? msisdn : null;
    }

    public int getNewApprovals() {
        return new_approvals;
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

    public boolean hasNewApprovals() {
        // Any nonzero count gives true, including a negative one. An unset int stays 0 and gives
        // false.
        return (new_approvals != 0);
    }

    public boolean hasPushEnabled() {
        // Only exactly 1 counts as enabled; 0, 2 or -1 all give false.
        return (push_notification == 1);
    }

    @NonNull
    @Override
    public String toString() {
        // Both ints print inside quotes, e.g. "new_approvals":"3", not as bare numbers.
        return "{" +
                "\"access_token\":\"" + access_token + "\", " +
                "\"refresh_token\":\"" + refresh_token + "\", " +
                "\"expires_in\":\"" + expires_in + "\", " +
                "\"user_id_hash\":\"" + user_id_hash + "\", " +
                "\"new_approvals\":\"" + new_approvals + "\", " +
                "\"msisdn\":\"" + msisdn + "\", " +
                "\"terms_accept_url\":\"" + terms_accept_url + "\", " +
                "\"push_notification\":\"" + push_notification +
                "\"}";
    }
}
