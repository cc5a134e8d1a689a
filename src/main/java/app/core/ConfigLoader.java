/*
 * Reads device and app facts from Android (secure ID, build fields, package version, default
 * locale) and checks connectivity. It works through the injected context, which the app component
 * fills in from the constructor.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import java.util.Locale;

import javax.inject.Inject;

import lv.lmt.manslmt.App;

/**
 * Describes this device and app to the server, and tells whether a network is up.
 */
public class ConfigLoader {

    @Inject
    Context context;

    public ConfigLoader() {
        App.getAppComponent().visitConfigLoader(this);
    }

    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getDeviceName() {
        // Maker and model joined by one space: maker "X" and model "Y" give "X Y".
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Null when the package cannot be read.
     */
    public String getAppVersion() {
        try {
            // Any failure, not just a missing package, yields null.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return null;
        }
    }

    public String getLanguage() {
        // Only the language part of the default locale, such as "en" for an en_GB locale.
        return Locale.getDefault().getLanguage();
    }

    public String getPlatform() {
        return "android";
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and the lack of an active network both count as offline.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }
}
