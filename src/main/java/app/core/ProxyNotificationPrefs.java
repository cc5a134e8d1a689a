/*
 * Stores two proxy-notification flags in the messaging library's private preferences file and
 * syncs the retention flag with a remote request. updateProxyRetention runs only on Android Q and
 * later, skips when the stored value already matches, and records the new value only after the
 * request succeeds.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.common.util.PlatformVersion;

public final class ProxyNotificationPrefs {
    private ProxyNotificationPrefs() {
    }

    public static SharedPreferences getPreferences(Context context) {
        // Falls back to the given context when it has no application context, so the lookup still
        // works.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            applicationContext = context;
        }
        return applicationContext.getSharedPreferences("com.google.firebase.messaging", 0);
    }

    public static boolean isProxyNotificationInitialized(Context context) {
        return getPreferences(context).getBoolean("proxy_notification_initialized", false);
    }

    public static boolean isProxyRetentionSet(SharedPreferences sharedPreferences, boolean enabled) {
        // Returns false when the key is absent, so the first update always sends a request even if
        // false is wanted.
        return sharedPreferences.contains("proxy_retention") && sharedPreferences.getBoolean("proxy_retention", false) == enabled;
    }

    public static void setProxyNotificationInitialized(Context context, boolean enabled) {
        getPreferences(context).edit().putBoolean("proxy_notification_initialized", enabled).apply();
    }

    public static void updateProxyRetention(Context context, Rpc proxyRequester, boolean enabled) {
        if (!PlatformVersion.isAtLeastQ()) {
            return;
        }
        SharedPreferences preferences = getPreferences(context);
        if (isProxyRetentionSet(preferences, enabled)) {
            return;
        }
        // Runnable::run makes the success listener run on the thread that completes the task; a
        // failed request writes nothing, so the next call retries.
        proxyRequester.setRetainProxiedNotifications(enabled).addOnSuccessListener(Runnable::run, result -> setProxyRetention(context, enabled));
    }

    public static void setProxyRetention(Context context, boolean enabled) {
        getPreferences(context).edit().putBoolean("proxy_retention", enabled).apply();
    }
}
