/*
 * Returns the configuration's locales as a LocaleListCompat, picking the source by platform level:
 * API 24 and up wrap the full LocaleList, older releases only have the single legacy locale field.
 */
package app.core;

import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

public final class ConfigurationLocales {
    private ConfigurationLocales() {
    }

    public static LocaleListCompat forConfiguration(Configuration configuration) {
        if (Build.VERSION.SDK_INT >= 24) {
            return LocaleListCompat.wrap(Api24Impl.getLocales(configuration));
        }
        // Below API 24 the result always holds exactly one locale, taken from the older
        // single-locale field.
        return LocaleListCompat.create(configuration.locale);
    }

    /**
     * Keeps the API 24 getLocales call in its own class, which is reached only behind the version
     * check above.
     */
    public static class Api24Impl {
        private Api24Impl() {
        }

        public static LocaleList getLocales(Configuration configuration) {
            return configuration.getLocales();
        }
    }
}
