/*
 * Holds the two push notification switches, account and offers, as strings. The getters return
 * null for empty values, and the is...Active methods report true only for exactly "1".
 */
package lv.lmt.manslmt.networking.settings.models;

import androidx.annotation.Keep;

@Keep
public class SettingsPushModel {

    private String account;
    private String offers;


    // PUBLIC GETTERS ===========================================================================



    public String getAccount() {
        if (account != null && account.length() > 0) return account;
        return null;
    }

    public String getOffers() {
        if (offers != null && offers.length() > 0) return offers;
        return null;
    }



    public boolean isAccountActive() {
        // Null, "", "0" or any other value gives false.
        return (account != null && account.equals("1"));
    }

    public boolean isOffersActive() {
        return (offers != null && offers.equals("1"));
    }


    @Override
    public String toString() {
        return "{" +
            "\"account\":\"" + account + "\", " +
            "\"offers\":\"" + offers + "\"" +
        "}";
    }

}
