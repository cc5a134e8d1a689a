/*
 * Holds an access token with its expiry, plus app version and update fields: current version,
 * minimum supported version, force-update threshold, store link and release text. Every getter
 * returns null for an absent or empty string, so callers test only for null. Versions stay plain
 * strings, and nothing here parses or compares them.
 */
package lv.lmt.manslmt.networking.login.models;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class BearerModel {
    private String access_token;
    private String expires_in;
    private String current_version;
    private String min_supported_app_version;
    private String force_update_from_version;
    private String app_store_link;
    private String what_new;

    public String getAccessToken() {
        return (access_token != null && access_token.length() > 0) ? access_token : null;
    }

    public String getAppStoreLink() {
        return (app_store_link != null && app_store_link.length() > 0) ? app_store_link : null;
    }

    public String getCurrentVersion() {
        return (current_version != null && current_version.length() > 0) ? current_version : null;
    }

    public String getExpiresIn() {
        return (expires_in != null && expires_in.length() > 0) ? expires_in : null;
    }

    public String getForceUpdateFromVersion() {
        return (force_update_from_version != null && force_update_from_version.length() > 0) ? force_update_from_version : null;
    }

    public String getMinSupportedAppVersion() {
        return (min_supported_app_version != null && min_supported_app_version.length() > 0) ? min_supported_app_version : null;
    }

    public String getWhatNew() {
        return (what_new != null && what_new.length() > 0) ? what_new : null;
    }

    @NonNull
    @Override
    public String toString() {
        // Shows the raw fields, so an empty what_new prints as "" while getWhatNew returns null.
        return "{" +
                "\"access_token\":\"" + access_token + "\", " +
                "\"expires_in\":\"" + expires_in + "\", " +
                "\"current_version\":\"" + current_version + "\", " +
                "\"min_supported_app_version\":\"" + min_supported_app_version + "\", " +
                "\"force_update_from_version\":\"" + force_update_from_version + "\", " +
                "\"app_store_link\":\"" + app_store_link + "\", " +
                "\"what_new\":\"" + what_new +
                "\"}";
    }
}
