/*
 * Keeps the chosen language and applies it to Android contexts. The static methods store it in
 * lmt-shared-prefs, with both key and value encrypted by a password-based cipher whose salt and
 * key initCipherKeys must set first; attachBaseContext does that, loads the stored code and wraps
 * the context with its locale. The instance methods, injected through the app component in the
 * constructor, read the language from SessionPreferences to resolve a supported code or change the
 * resources' locale.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.Base64;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;
import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.utils.DevLog;

public class LanguageHelper {
    @Inject
    SessionPreferences languageStore;

    /**
     * Shared by all callers and null until initCipherKeys succeeds; encrypt and decrypt both need
     * them.
     */
    public static byte[] salt;
    public static SecretKey secretKey;

    public LanguageHelper() {
        App.getAppComponent().visitLanguageHelper(this);
    }

    /**
     * Base64-decodes, decrypts with the shared salt at 20 iterations and returns the trimmed UTF-8
     * text. On null input, empty output or any exception, which is printed rather than thrown, the
     * argument comes back as given.
     */
    public static String decrypt(String encrypted) {
        try {
            if (encrypted != null) {
                byte[] inputData = Base64.decode(encrypted, Base64.DEFAULT);
                Cipher cipher = Cipher.getInstance("PBEWithMD5AndDES");
                PBEParameterSpec pBParameterSpec = new PBEParameterSpec(salt, 20);
                cipher.init(Cipher.DECRYPT_MODE, secretKey, pBParameterSpec);

                byte[] output = cipher.doFinal(inputData);
                if (output != null && output.length > 0) {
                    encrypted = new String(output, StandardCharsets.UTF_8).trim();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return encrypted;
    }

    /**
     * Mirror of decrypt, returning Base64 text. With a fixed salt and iteration count the same
     * input gives the same output, which is what lets loadLanguage find the key saveLanguage
     * wrote.
     */
    public static String encrypt(String notEncrypted) {
        try {
            if (notEncrypted != null) {
                Cipher cipher = Cipher.getInstance("PBEWithMD5AndDES");
                PBEParameterSpec pBParameterSpec = new PBEParameterSpec(salt, 20);
                cipher.init(Cipher.ENCRYPT_MODE, secretKey, pBParameterSpec);

                byte[] encryptedData = cipher.doFinal(notEncrypted.getBytes());
                if (encryptedData != null && encryptedData.length > 0) {
                    notEncrypted = Base64.encodeToString(encryptedData, Base64.DEFAULT).trim();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return notEncrypted;
    }

    public static String loadLanguage(Context context) {
        SharedPreferences LanguageStore = context.getSharedPreferences("lmt-shared-prefs", Context.MODE_PRIVATE);
        // With no entry the default null reaches decrypt, which returns null.
        String language = decrypt(LanguageStore.getString(encrypt("PREFERENCE_LANGUAGE"), null));
        DevLog.d("Language TAG: ", language);
        return language;
    }

    // Salt and key are both derived from the same constant.
    public static void initCipherKeys()
    {
        try {
            // The salt is the constant's first 32 bytes and the password its first 45 characters;
            // a shorter constant would throw, leaving both fields unset.
            salt = new String("Nzc2ZDFlMDkyNjU2NmFkNDdjMGUzNzUwMyIsImxuZyI6I".getBytes(), 0, 32).getBytes(StandardCharsets.UTF_8);

            char keyArray[] = new char[45];
            for(int i = 0; i < keyArray.length; i++) {
                keyArray[i] = "Nzc2ZDFlMDkyNjU2NmFkNDdjMGUzNzUwMyIsImxuZyI6I".charAt(i);
            }

            SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("PBEWithMD5AndDES");
            PBEKeySpec pBEKeySpec = new PBEKeySpec(keyArray);
            secretKey = secretKeyFactory.generateSecret(pBEKeySpec);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // The stored language is applied; until one is stored the context is wrapped with "lv".
    public static Context attachBaseContext(Context context) {
        // Keys must exist before loadLanguage decrypts, so this runs first, on every attach.
        initCipherKeys();
        String language = loadLanguage(context);
        DevLog.d("On Attach: ", language);

        return wrapContext(context, language != null ? language : "lv");
    }

    /**
     * A null language leaves the context as it is and stores nothing; otherwise the language is
     * saved before wrapping, so the lv default from attachBaseContext also ends up stored.
     */
    public static Context wrapContext(Context context, String language) {
        if(language == null) {
            return context;
        }

        saveLanguage(context, language);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return wrapContextApi24(context, language);
        }

        return wrapContextLegacy(context, language);
    }

    public static void saveLanguage(Context context, String language) {
        context.getSharedPreferences("lmt-shared-prefs", Context.MODE_PRIVATE)
                .edit()
                .putString(encrypt("PREFERENCE_LANGUAGE"), encrypt(language))
                .apply();
    }

    /**
     * Sets the JVM default locale and the locale and layout direction on the resources'
     * configuration, then returns a context created from it rather than the one passed in.
     */
    public static Context wrapContextApi24(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        DevLog.d("Attach language: ", locale, language);
        return context.createConfigurationContext(configuration);
    }

    /**
     * Updates the resources in place, so the same context is returned.
     */
    public static Context wrapContextLegacy(Context context, String language) {
        Resources resources = context.getResources();

        Configuration configuration = resources.getConfiguration();
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        DevLog.d("Attach language: ", locale, language);

        return context;
    }

    /**
     * A stored value is not lowercased, so RU resolves to lv. Codes containing lv become lv, then
     * codes containing ru become ru; a code containing both ends as lv, and anything else, such as
     * en, falls back to lv.
     */
    public String resolveLanguage(Context context) {
        String language = languageStore.getLanguage();
        if (language == null) {
            Locale defaultLocale = new Configuration(context.getResources().getConfiguration()).locale;
            language = defaultLocale.getLanguage().toLowerCase(Locale.getDefault());
        }

        if (language.contains("lv")) {
            language = "lv";
        }

        if (language.contains("ru")) {
            language = "ru";
        }

        if (!language.equals("lv") && !language.equals("ru")) {
            return "lv";
        }

        return language;
    }

    /**
     * Null when nothing is stored, which makes applyLocale change nothing.
     */
    public Locale getLocale() {
        String sl = languageStore.getLanguage();
        if (sl != null) {
            return new Locale(sl);
        }

        return null;
    }

    public final void applyLocale(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());

        Locale locale = getLocale();
        LocaleListCompat loc = ConfigurationCompat.getLocales(configuration);

        boolean doImpl = true;
        // doImpl turns false at the first configured locale not equal to the stored one, so the
        // update below runs only if every listed locale equals it or the list is empty.
        for (int i = 0; i < loc.size(); ++i) {
            Locale l = loc.get(i);
            if (!l.equals(locale)) {
                DevLog.d("Language already selected: ",
                        locale, locale != null ? locale.getDisplayLanguage() : " ", l, l.getDisplayLanguage()
                );
                doImpl = false;
                break;
            }
        }

        DevLog.d("Will select language: ", !doImpl, locale, locale != null ? locale.getDisplayLanguage() : " ");

        if (locale != null && doImpl) {
            Locale.setDefault(locale);
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    /**
     * A null language skips storing but still reapplies whatever is already stored.
     */
    public void setLanguage(String language, Context context) {
        if (language != null) {
            languageStore.setLanguage(language);
        }

        applyLocale(context);
    }
}
