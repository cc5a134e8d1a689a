/*
 * Keeps the signed-in session's state in the injected AppPreferences store under fixed string
 * keys, through pairs of getters and setters, plus two fields, infoType and sessionId, that live
 * only in this object's memory. Time checks compare stored epoch-millisecond stamps with
 * getCurrentTimeMillis: registerUnlockTime feeds isUnlockExpired, and the authentication date
 * feeds isAuthenticated and isRecentlyAuthorized. PIN and fingerprint entries are keyed per stored
 * user, so setUser must run before they are read or written. clear resets the session values to
 * their getter defaults while keeping device-level settings such as language, PINs and push
 * choices.
 */
package app.core;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.utils.AppPreferences;
import lv.lmt.manslmt.utils.DevLog;

public class SessionPreferences {

    @Inject
    AppPreferences preferences;

    /**
     * Held only in memory and never written to preferences, so each new instance starts with null;
     * isLimitedAccess reads it.
     */
    public String infoType;
    public String sessionId;

    public SessionPreferences() {
        // Injects the preferences field; without this step every accessor would throw
        // NullPointerException.
        App.getAppComponent().visitSessionPreferences(this);
    }

    public String getTermsUrl() {
        return preferences.getString("PREFERENCE_TERMS_URL", null);
    }

    public void setSelectedType(String str) {
        preferences.putString("PREFERENCE_SELECTED_TYPE", str);
    }

    public long getUnlockDate() {
        // -1 means no unlock is recorded; clear writes the same sentinel.
        return preferences.getLong("PREFERENCE_UNLOCK_DATE", -1);
    }

    public void setSimpleVersion(String str) {
        preferences.putString("PREFERENCE_SIMPLE_VERSION", str);
    }

    public String getUpdateMessage() {
        return preferences.getString("PREFERENCE_UPDATE_MESSAGE", null);
    }

    public void setSkipSubs(boolean bl) {
        preferences.putBoolean("PREFERENCE_SKIP_SUBS", bl);

    }

    public boolean isAllowNotifications() {
        return preferences.getBoolean("PREFERENCE_ALLOW_NOTIFICATIONS", false);
    }

    public void setTermsUrl(String str) {
        preferences.putString("PREFERENCE_TERMS_URL", str);
    }


    public long getAuthenticationDate() {
        // The -1 default, also written by clear, keeps isAuthenticated false.
        return preferences.getLong("PREFERENCE_AUTHENTICATION_DATE", -1);
    }

    /**
     * Stores the current epoch time as the unlock stamp that isUnlockExpired later measures
     * against.
     */
    public void registerUnlockTime() {
        long time = getCurrentTimeMillis();
        DevLog.d("Registering unlock time: ", time);
        setUnlockDate(time);
    }


    public String getBearer() {
        return preferences.getString("PREFERENCE_BEARER", null);
    }

    public void setUnlockDate(long l) {
        preferences.putLong("PREFERENCE_UNLOCK_DATE", l);
    }

    public String getUserIdHash() {
        return preferences.getString("PREFERENCE_USER_ID_HASH", null);
    }

    public void setUpdateMessage(String str) {
        preferences.putString("PREFERENCE_UPDATE_MESSAGE", str);
    }

    public String getLanguage() {
        return preferences.getString("PREFERENCE_LANGUAGE", null);
    }

    public void setAllowNotifications(boolean bl) {
        preferences.putBoolean("PREFERENCE_ALLOW_NOTIFICATIONS", bl);
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setAuthenticationDate(long individualID) {
        preferences.putLong("PREFERENCE_AUTHENTICATION_DATE", individualID);
    }

    public long getNotificationLaterDate() {
        return preferences.getLong("PREFERENCE_NOTIFICATION_LATER_DATE", -1);
    }

    public void setBearer(String str) {
        preferences.putString("PREFERENCE_BEARER", str);
    }

    public String getUser() {
        return preferences.getString("PREFERENCE_USER", null);
    }

    public void setUserIdHash(String str) {
        preferences.putString("PREFERENCE_USER_ID_HASH", str);
    }

    public String getPin() {
        // Returns null when no user is stored; otherwise it reads the PIN under a user-specific
        // key, e.g. user u1 reads PREFERENCE_PIN_u1.
        String user = getUser();
        if (user == null) {
            return null;
        }
        return preferences.getString("PREFERENCE_PIN_" + user, null);
    }

    /**
     * Wrong PINs entered in a row; EnterPinActivity ends the session at the fifth.
     */
    public int getWrongPinCount() {
        return preferences.getInt("PREFERENCE_WRONG_PIN_COUNT", 0);
    }

    public void setWrongPinCount(int count) {
        preferences.putInt("PREFERENCE_WRONG_PIN_COUNT", count);
    }

    public void setLanguage(String str) {
        preferences.putString("PREFERENCE_LANGUAGE", str);
    }

    public boolean isSkipOnePin() {
        return preferences.getBoolean("PREFERENCE_SKIP_ONE_PIN", false);
    }

    public void setSessionId(String str) {
        // Only updates the in-memory field; nothing is persisted, so the id is lost with this
        // instance.
        sessionId = str;
    }

    public boolean isSkipPin() {
        return preferences.getBoolean("PREFERENCE_SKIP_PIN", false);
    }

    public void setNotificationLaterDate(long l) {
        preferences.putLong("PREFERENCE_NOTIFICATION_LATER_DATE", l);
    }


    public boolean isUseFingerprint() {
        String user = getUser();
        if (user == null) {
            return false;
        }
        // The key is the prefix joined directly to the user with no separator: user u1 reads
        // PREFERENCE_USE_FINGERPRINTu1.
        return preferences.getBoolean("PREFERENCE_USE_FINGERPRINT" + user, false);
    }

    public void setUser(String username) {
        preferences.putString("PREFERENCE_USER", username);
    }


    public boolean isAuthenticated() {
        // Any positive stamp counts; both the -1 default and the -1 written by clear give false.
        return getAuthenticationDate() > 0;
    }

    public void setPin(String str) {
        String user = getUser();
        // A missing user does not stop the write: the PIN goes under PREFERENCE_PIN_ with an empty
        // suffix, a key that getPin never reads because it returns null when no user is stored.
        if (user == null) {
            user = "";
        }
        preferences.putString("PREFERENCE_PIN_" + user, str);
    }

    /**
     * True for a limited session: any non-null type other than full access, "ext-info"; null
     * gives false.
     */
    public boolean isLimitedAccess() {
        return infoType != null && !infoType.equals("ext-info");
    }

    public void setSkipOnePin(boolean bl) {
        preferences.putBoolean("PREFERENCE_SKIP_ONE_PIN", bl);
    }


    // An unlock stays valid for one hour after it was registered.
    public boolean isUnlockExpired() {
        long currentTime = getCurrentTimeMillis();
        long unlockDate = getUnlockDate();
        // Expired when no stamp is stored, when the clock reads at or before the stamp, or when
        // 3600000 ms have passed: stamp 1,000 with now 3,601,000 gives a difference of 3,600,000
        // and so is expired, while now 3,600,999 is still valid.
        boolean flag = unlockDate <= 0 || currentTime <= unlockDate || currentTime - unlockDate >= 3600000;
        DevLog.d("Previously unlocked: ", unlockDate, "Current: ", currentTime, "Expired: ", flag);
        return flag;
    }

    public void setSkipPin(boolean bl) {
        preferences.putBoolean("PREFERENCE_SKIP_PIN", bl);
    }

    public boolean isRecentlyAuthorized() {
        long now = getCurrentTimeMillis();
        long date = getAuthenticationDate();
        DevLog.d("Previously authorized: ", now, date, now - date >= 600000);
        // True only when a stamp exists and at least 600000 ms (ten minutes) have passed since it:
        // date 1,000 with now 601,000 gives true, and now 600,999 gives false; the log line prints
        // the same comparison without the date check.
        return date > 0 && now - date >= 600000;
    }

    public void setUseFingerprint(boolean z) {
        String user = getUser();
        if (user == null) {
            // A missing user writes the bare prefix key, which isUseFingerprint never reads
            // because it returns false when no user is stored.
            user = "";
        }
        preferences.putBoolean("PREFERENCE_USE_FINGERPRINT" + user, z);
    }

    public boolean isAdForgotten(String id) {
        // Forgotten ad ids share one string-array preference that addForgottenAd adds to; clear
        // does not remove them.
        return preferences.getStringArray("PREFERENCE_FORGET_AD").contains(id);
    }

    public boolean isForeground() {
        return preferences.getBoolean("PREFERENCE_FOREGROUND", false);
    }

    public boolean isReturnApprovals() {
        return preferences.getBoolean("PREFERENCE_RETURN_APPROVALS", false);
    }

    public boolean isReturnHome() {
        return preferences.getBoolean("PREFERENCE_RETURN_HOME", false);
    }

    public boolean isUnlocked() {
        return preferences.getBoolean("PREFERENCE_UNLOCKED", false);
    }

    public boolean hasCredentials() {
        // All three values must be non-null; a missing refresh token alone makes this false.
        return getRefreshToken() != null && getToken() != null && getUser() != null;
    }

    public String getNotificationTarget() {
        // Defaults to an empty string rather than null, the same value that clear writes back.
        return preferences.getString("NOTIFICATION_TARGET", "");
    }

    public void addForgottenAd(String id) {
        preferences.putInStringArray("PREFERENCE_FORGET_AD", id);
    }

    public String getNotificationUrlTarget() {
        return preferences.getString("NOTIFICATION_URL_TARGET", "");
    }

    public void clearDeepLink() {
        setDeepLinkTarget(null);
        setDeepLinkMsisdn(null);
    }

    public void setInfoType(String str) {
        infoType = str;
    }


    /**
     * Resets session values to the defaults their getters use (null, false, 0, -1 or empty), so
     * isAuthenticated, hasCredentials and isUnlocked all read false afterwards. Language, the
     * terms and market URLs, version strings, the update message, the user id hash, the bank
     * token, skip-one-pin, push choices, forgotten ads, the selected TV number and the per-user
     * PIN and fingerprint entries stay stored; with the user now null, getPin still returns null
     * and isUseFingerprint false.
     */
    public void clear() {
        DevLog.d("Clearing user preferences");
        setInfoType(null);
        setSessionId(null);
        setUser(null);
        setSelectedName(null);
        setSelectedNumber(null);
        setSelectedRoamNumber(null);
        setAllowNotifications(false);
        setSkipPin(false);
        setToken(null);
        setPushToken(null);
        setBearer(null);
        setRefreshToken(null);
        setNotificationLaterDate(-1);
        setAuthenticationDate(-1);
        setUnlockDate(-1);
        setWrongPinCount(0);
        setBillTab(0);
        setUnreadCount(0);
        setSkipSubs(false);
        setSelectedType(null);
        setForeground(false);
        setApprovalCode(null);
        setPersonCode(null);
        setReturnHome(false);
        setReturnApprovals(false);
        setUnlocked(false);
        setNotificationTarget("");
        setNotificationUrlTarget("");
        clearDeepLink();
    }

    public void setToken(String str) {
        preferences.putString("PREFERENCE_TOKEN", str);
    }

    public String getToken() {
        return preferences.getString("PREFERENCE_TOKEN", null);
    }

    public void setApprovalCode(String str) {
        preferences.putString("PREFERENCE_APPROVAL_CODE", str);
    }

    public String getApprovalCode() {
        return preferences.getString("PREFERENCE_APPROVAL_CODE", null);
    }

    public void setBankToken(String str) {
        preferences.putString("PREFERENCE_BANK_TOKEN", str);
    }

    public String getBankToken() {
        return preferences.getString("PREFERENCE_BANK_TOKEN", null);
    }

    public void setBillTab(int tab) {
        preferences.putInt("PREFERENCE_BILL_TAB", tab);
    }

    public int getBillTab() {
        return preferences.getInt("PREFERENCE_BILL_TAB", 0);
    }

    public void setDeepLinkMsisdn(String str) {
        preferences.putString("PREFERENCE_DEEP_LINK_MSISDN", str);
    }

    public long getCurrentTimeMillis() {
        // Epoch milliseconds do not depend on the calendar's time zone, so the result is the
        // current instant whatever TimeZone.getDefault() returns.
        Calendar lithCal = new GregorianCalendar(TimeZone.getDefault());
        lithCal.setTime(new Date());
        return lithCal.getTimeInMillis();
    }

    public void setDeepLinkTarget(String str) {
        preferences.putString("PREFERENCE_DEEP_LINK_TARGET", str);
    }

    public String getDeepLinkMsisdn() {
        return preferences.getString("PREFERENCE_DEEP_LINK_MSISDN", null);
    }

    public void setForceVersion(String str) {
        preferences.putString("PREFERENCE_FORCE_VERSION", str);
    }

    public String getDeepLinkTarget() {
        return preferences.getString("PREFERENCE_DEEP_LINK_TARGET", null);
    }

    public void setForeground(boolean bl) {
        preferences.putBoolean("PREFERENCE_FOREGROUND", bl);
    }

    public String getForceVersion() {
        return preferences.getString("PREFERENCE_FORCE_VERSION", null);
    }

    public void setUnlocked(boolean bl) {
        preferences.putBoolean("PREFERENCE_UNLOCKED", bl);
    }

    public String getMarketUrl() {
        return preferences.getString("PREFERENCE_MARKET_URL", null);
    }

    public void setMarketUrl(String str) {
        preferences.putString("PREFERENCE_MARKET_URL", str);
    }

    public String getMarketUri() {
        String url = getMarketUrl();
        if (url != null && url.contains("https://play.google.com/store/apps/")) {
            url = url.replace("https://play.google.com/store/apps/", "market://");
        }
        return url;
    }


    public void setUnreadCount(int i) {
        preferences.putInt("PREFERENCE_UNREAD_COUNT", i);
    }

    public int getUnreadCount() {
        return preferences.getInt("PREFERENCE_UNREAD_COUNT", 0);
    }


    public void setNotificationTarget(String str) {
        DevLog.d("Saving notification target: ", str);
        preferences.putString("NOTIFICATION_TARGET", str);
    }

    public String getPersonCode() {
        return preferences.getString("PREFERENCE_PERSON_CODE", null);
    }

    public void setNotificationUrlTarget(String str) {
        DevLog.d("Saving notification url target: ", str);
        preferences.putString("NOTIFICATION_URL_TARGET", str);
    }

    public boolean isPushAccount() {
        // Defaults to true, unlike the other flags, so this push choice stays on until it is
        // turned off; clear does not touch it or the push-offers flag.
        return preferences.getBoolean("PREFERENCE_PUSH_ACCOUNT", true);
    }

    public void setPersonCode(String str) {
        preferences.putString("PREFERENCE_PERSON_CODE", str);
    }

    public boolean isPushOffers() {
        return preferences.getBoolean("PREFERENCE_PUSH_OFFERS", true);
    }


    public void setPushAccount(boolean bl) {
        preferences.putBoolean("PREFERENCE_PUSH_ACCOUNT", bl);

    }

    public String getPushToken() {
        // Stored under PUSH_TOKEN, without the PREFERENCE_ prefix the other keys use; clear writes
        // null to it.
        return preferences.getString("PUSH_TOKEN", null);
    }

    public void setPushOffers(boolean bl) {
        preferences.putBoolean("PREFERENCE_PUSH_OFFERS", bl);

    }


    public String getRefreshToken() {
        return preferences.getString("PREFERENCE_REFRESH_TOKEN", null);
    }


    public void setPushToken(String str) {
        preferences.putString("PUSH_TOKEN", str);
    }

    public String getSelectedName() {
        return preferences.getString("PREFERENCE_SELECTED_NAME", null);
    }


    public void setRefreshToken(String str) {
        preferences.putString("PREFERENCE_REFRESH_TOKEN", str);
    }

    public String getSelectedNumber() {
        return preferences.getString("PREFERENCE_SELECTED_NUMBER", null);
    }


    public void setReturnApprovals(boolean bl) {
        preferences.putBoolean("PREFERENCE_RETURN_APPROVALS", bl);
    }

    public String getSelectedRoamNumber() {
        return preferences.getString("PREFERENCE_SELECTED_ROAM_NUMBER", null);
    }

    public void setReturnHome(boolean bl) {
        preferences.putBoolean("PREFERENCE_RETURN_HOME", bl);

    }

    public String getSelectedTvNumber() {
        return preferences.getString("PREFERENCE_SELECTED_TV_NUMBER", null);
    }

    public void setSelectedName(String str) {
        preferences.putString("PREFERENCE_SELECTED_NAME", str);
    }


    public String getSelectedType() {
        return preferences.getString("PREFERENCE_SELECTED_TYPE", null);
    }

    public void setSelectedNumber(String str) {
        preferences.putString("PREFERENCE_SELECTED_NUMBER", str);
    }


    public String getSimpleVersion() {
        return preferences.getString("PREFERENCE_SIMPLE_VERSION", null);
    }

    public void setSelectedRoamNumber(String str) {
        preferences.putString("PREFERENCE_SELECTED_ROAM_NUMBER", str);
    }

    public boolean isSkipSubs() {
        return preferences.getBoolean("PREFERENCE_SKIP_SUBS", false);
    }

    public void setSelectedTvNumber(String str) {
        preferences.putString("PREFERENCE_SELECTED_TV_NUMBER", str);
    }

}
