/*
 * Reads and writes typed values by storing every one as encrypted text. Booleans, ints and longs
 * go through putString and getString as their String.valueOf form and are parsed back. For
 * example, putInt("x", 42) stores the encrypted form of "42", and getInt reads "42" back as 42.
 */
package lv.lmt.manslmt.utils;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import lv.lmt.manslmt.App;

import app.core.LanguageHelper;

/**
 * Typed access to the app's shared preferences. Keys and values are stored encrypted as text,
 * the same way LanguageHelper stores the language, so both read each other's entries.
 */
public class AppPreferences {

    @Inject
    SharedPreferences preferences;

    public AppPreferences() {
        App.getAppComponent().visitAppPreferences(this);
    }

    /**
     * The lookup depends on LanguageHelper.encrypt returning the same text for the same key on
     * every call; otherwise stored entries are never found.
     */
    public String getString(String key, String defValue) {
        String value = preferences.getString(LanguageHelper.encrypt(key), null);
        return value != null ? LanguageHelper.decrypt(value) : defValue;
    }

    /**
     * A null value removes the key.
     */
    public void putString(String key, String value) {
        preferences.edit().putString(LanguageHelper.encrypt(key), LanguageHelper.encrypt(value)).apply();
    }

    /**
     * Boolean.parseBoolean gives false for any stored text other than "true", ignoring case.
     */
    public boolean getBoolean(String key, boolean defValue) {
        String value = getString(key, null);
        return value != null ? Boolean.parseBoolean(value) : defValue;
    }

    public void putBoolean(String key, boolean value) {
        putString(key, String.valueOf(value));
    }

    /**
     * Stored text that is not a whole number makes Integer.parseInt throw NumberFormatException
     * instead of falling back to defValue.
     */
    public int getInt(String key, int defValue) {
        String value = getString(key, null);
        return value != null ? Integer.parseInt(value) : defValue;
    }

    public void putInt(String key, int value) {
        putString(key, String.valueOf(value));
    }

    public long getLong(String key, long defValue) {
        String value = getString(key, null);
        return value != null ? Long.parseLong(value) : defValue;
    }

    public void putLong(String key, long value) {
        putString(key, String.valueOf(value));
    }

    /**
     * Returns a new set of decrypted values, which is empty when the key is absent.
     */
    public Set<String> getStringArray(String key) {
        Set<String> values = new HashSet<>();
        for (String value : preferences.getStringSet(LanguageHelper.encrypt(key), new HashSet<>())) {
            values.add(LanguageHelper.decrypt(value));
        }
        return values;
    }

    /**
     * Adds the value to the set stored under the key.
     */
    public void putInStringArray(String key, String value) {
        // The set returned by getStringSet must not be modified, so it is copied before the value
        // is added.
        Set<String> values = new HashSet<>(preferences.getStringSet(LanguageHelper.encrypt(key), new HashSet<>()));
        values.add(LanguageHelper.encrypt(value));
        preferences.edit().putStringSet(LanguageHelper.encrypt(key), values).apply();
    }
}
